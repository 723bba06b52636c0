/*
 * Wraps one SharedPreferences boolean: get returns the default until a value is stored, and set
 * writes with apply, so memory updates at once and the disk write happens in the background.
 */
package com.tools.screenshot.preferences;

import android.content.SharedPreferences;

/**
 * A boolean stored under one key.
 */
public class BoolPreference {

    private final SharedPreferences preferences;
    private final String key;
    private final boolean defaultValue;

    public BoolPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public boolean get() {
        return preferences.getBoolean(key, defaultValue);
    }

    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
