package com.tools.screenshot.settings.screenshot.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

/**
 * Folder the screenshots are saved in; a click opens the directory picker.
 */
public class OutputDirectorySetting extends Preference {

    public static final String KEY = "pref_output_directory";

    public OutputDirectorySetting(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The stored folder, or null when the default applies.
     */
    @Nullable
    public static String get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(KEY, null);
    }

    public static void clearValue(SharedPreferences sharedPreferences) {
        sharedPreferences.edit().remove(KEY).apply();
    }

    public void set(String path) {
        persistString(path);
        setSummary(path);
    }
}
