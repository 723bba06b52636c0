/*
 * Replaces the base context with one using the locale stored in settings before the activity
 * attaches, so the resources it loads use that language.
 */
package com.tools.screenshot.ui.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.settings.ui.preferences.LanguageSetting;

import java.util.Locale;

/**
 * An activity shown in the language chosen in the settings.
 */
public class LanguageContextAwareActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        String appLocale = LanguageSetting.getLocale(newBase, sharedPreferences);
        // The setting's value becomes the Locale's language, with no country part.
        super.attachBaseContext(LanguageContextWrapper.wrap(newBase, new Locale(appLocale)));
    }
}
