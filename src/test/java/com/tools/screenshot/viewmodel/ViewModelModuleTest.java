/*
 * Checks the ViewModel factory from ViewModelModule against one map of providers. It expects the
 * exact class key to win first, then a subclass provider once that key is removed, and an
 * IllegalArgumentException for a class with no matching key.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import static org.junit.Assert.assertEquals;

public class ViewModelModuleTest {

    static class BaseModel extends ViewModel {
    }

    static class SubModel extends BaseModel {
    }

    static class OtherModel extends ViewModel {
    }

    static class UnknownModel extends ViewModel {
    }

    @Test(expected = IllegalArgumentException.class)
    public void factoryPicksExactThenAssignableClassElseFails() {
        Map<Class<? extends ViewModel>, Provider<ViewModel>> creators = new LinkedHashMap<>();
        creators.put(OtherModel.class, OtherModel::new);
        creators.put(SubModel.class, SubModel::new);
        creators.put(BaseModel.class, BaseModel::new);
        ViewModelProvider.Factory factory = new ViewModelModule().factory(creators);

        assertEquals(BaseModel.class, factory.create(BaseModel.class).getClass());
        // The key is removed after the factory is built, so the next assertion holds only if the
        // factory reads the map on each create call.
        creators.remove(BaseModel.class);
        assertEquals(SubModel.class, factory.create(BaseModel.class).getClass());
        // No key is UnknownModel or its subclass, so this call must throw for the test to pass.
        factory.create(UnknownModel.class);
    }
}
