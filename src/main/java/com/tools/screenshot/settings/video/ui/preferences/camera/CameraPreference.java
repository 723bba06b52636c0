package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

import com.tools.screenshot.R;

import permissions.dispatcher.PermissionUtils;

/**
 * Shows the camera bubble while recording.
 */
public class CameraPreference extends SwitchPreference {

    public CameraPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True only when the bubble is switched on and the camera permission is held.
     */
    public static boolean showCamera(Context context, SharedPreferences sharedPreferences) {
        return sharedPreferences.getBoolean(context.getString(R.string.pref_show_camera), false)
                && PermissionUtils.hasSelfPermissions(context, Manifest.permission.CAMERA);
    }
}
