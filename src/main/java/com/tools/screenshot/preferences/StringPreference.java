/*
 * Wraps one SharedPreferences string: get returns the default, which may be null, until a value is
 * stored, and set writes with apply, updating memory at once and saving to disk in the background.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;
import android.support.annotation.Nullable;

/**
 * A string stored under one key.
 */
public class StringPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final String defaultValue;

    public StringPreference(SharedPreferences preferences, String key, @Nullable String defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String get() {
        return preferences.getString(key, defaultValue);
    }

    public void set(String value) {
        preferences.edit().putString(key, value).apply();
    }
}
