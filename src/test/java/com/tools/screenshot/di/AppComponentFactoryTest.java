/*
 * Checks that AppComponentFactory gives back one component per application, whether it is asked
 * with an activity or with the application itself. It also checks that injecting MainActivity
 * fills its factory field with a ViewModelProvider.Factory that builds a real
 * DeleteMediaViewModel.
 */
package com.tools.screenshot.di;

import android.arch.lifecycle.ViewModelProvider;

import com.tools.screenshot.main.MainActivity;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppComponentFactoryTest {

    @Test
    public void oneComponentPerApplicationInjectsTheViewModelFactory() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        AppComponent component = AppComponentFactory.create(activity);
        // assertSame requires the identical instance, not merely an equal one, for both ways of
        // asking.
        assertSame(component, AppComponentFactory.create(RuntimeEnvironment.getApplication()));

        component.inject(activity);

        // Reads the field by its declared name through reflection, so renaming the field in
        // MainActivity breaks this test.
        Field field = MainActivity.class.getDeclaredField("factory");
        field.setAccessible(true);
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) field.get(activity);
        assertEquals(DeleteMediaViewModel.class, factory.create(DeleteMediaViewModel.class).getClass());
    }
}
