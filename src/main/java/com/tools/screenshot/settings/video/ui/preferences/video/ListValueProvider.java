package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key and default of a list setting, shared by its screen and the model that reads it.
 */
public final class ListValueProvider {

    private final String key;
    private final String defaultValue;

    ListValueProvider(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String key() {
        return key;
    }

    public String valueString(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getString(key, defaultValue);
    }
}
