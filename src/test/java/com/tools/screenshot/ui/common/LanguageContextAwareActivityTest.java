/*
 * Checks that an activity built on LanguageContextAwareActivity takes its locale from the language
 * code saved in the default shared preferences: the code is stored before the activity is created,
 * then read back from the activity's resource configuration.
 */
package com.tools.screenshot.ui.common;

import android.preference.PreferenceManager;

import com.tools.screenshot.settings.ui.preferences.LanguageSetting;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LanguageContextAwareActivityTest {

    /**
     * Empty concrete subclass, so Robolectric has a buildable activity type that inherits the
     * language handling.
     */
    public static class LocalizedActivity extends LanguageContextAwareActivity {
    }

    @Test
    public void storedLanguageSetsTheActivityLocale() {
        // commit writes synchronously, so the stored language is in place before setup creates the
        // activity and reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(LanguageSetting.KEY, "fr").commit();

        LocalizedActivity activity = Robolectric.buildActivity(LocalizedActivity.class).setup().get();

        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
