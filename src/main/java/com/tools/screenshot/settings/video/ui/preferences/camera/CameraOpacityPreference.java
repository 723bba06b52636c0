/*
 * Declares the stored key of the camera bubble opacity list and its default of full opacity, 100
 * percent. Labels come from EntryListPreference.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;

/**
 * Camera bubble opacity in percent.
 */
public class CameraOpacityPreference extends EntryListPreference {

    public static final String KEY = "pref_camera_opacity";
    public static final String DEFAULT = "100";

    public CameraOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
