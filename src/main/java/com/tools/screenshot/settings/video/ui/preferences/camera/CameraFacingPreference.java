/*
 * Declares the stored key of the camera facing list and its default, which selects the front
 * camera. Labels come from EntryListPreference.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;

/**
 * Camera facing: "0" back, "1" front.
 */
public class CameraFacingPreference extends EntryListPreference {

    public static final String KEY = "pref_camera_facing";
    public static final String DEFAULT = "1";

    public CameraFacingPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
