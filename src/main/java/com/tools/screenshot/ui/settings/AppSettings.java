/*
 * Keeps the context and resolves the primary colour resource to a colour int through
 * ContextCompat, which picks the right getColor call for the device's API level.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;

import ab.preferences.ISharedPreferences;

import com.tools.screenshot.R;

/**
 * App-wide settings.
 */
public class AppSettings {
    private final Context context;

    public AppSettings(Context context, SharedPreferences sharedPreferences,
                       ISharedPreferences preferences) {
        this.context = context;
    }

    public int primaryColor() {
        return ContextCompat.getColor(context, R.color.colorPrimary);
    }
}
