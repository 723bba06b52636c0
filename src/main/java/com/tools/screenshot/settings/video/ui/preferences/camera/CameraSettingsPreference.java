package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * Link to the camera settings screen; its title and intent are set in code.
 */
public class CameraSettingsPreference extends Preference {

    public CameraSettingsPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
