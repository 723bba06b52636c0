package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import ab.preferences.ISharedPreferences;

/**
 * Settings of the ways to stop a recording; the recorder reads none yet.
 */
public class StopRecorderSettings {

    public StopRecorderSettings(Context context, SharedPreferences sharedPreferences,
                                ISharedPreferences preferences) {
    }
}
