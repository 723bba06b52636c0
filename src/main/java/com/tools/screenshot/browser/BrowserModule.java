/*
 * Supplies the named pref_url binding: a StringPreference over the app's SharedPreferences, stored
 * under the key pref_url and empty until something writes it.
 */
package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;

/**
 * The browser's last loaded URL.
 */
@Module
public class BrowserModule {

    @Provides
    @Named("pref_url")
    StringPreference prefUrl(SharedPreferences sharedPreferences) {
        return new StringPreference(sharedPreferences, "pref_url", "");
    }
}
