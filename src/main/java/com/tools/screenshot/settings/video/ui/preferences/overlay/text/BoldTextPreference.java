/*
 * Bold checkbox for the overlay text, stored under KEY. get reads it from shared preferences and
 * gives false when nothing is stored yet.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.util.AttributeSet;

/**
 * Bold overlay text.
 */
public class BoldTextPreference extends CheckBoxPreference {

    public static final String KEY = "bold_text";

    public BoldTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean get(SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(KEY, false);
    }
}
