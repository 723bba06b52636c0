/*
 * Reads the camera bubble options from SharedPreferences. Visibility is delegated to
 * CameraPreference; facing, opacity and size are stored as strings and go through intValue, and
 * the size value is then converted by CameraSizePreference.getSize with the context.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.settings.video.ui.preferences.camera.CameraFacingPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraOpacityPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraPreference;
import com.tools.screenshot.settings.video.ui.preferences.camera.CameraSizePreference;
import com.tools.screenshot.utils.ParseUtils;

/**
 * The camera bubble shown while recording.
 */
public class CameraSettings {
    private final Context context;
    private final SharedPreferences sharedPreferences;

    public CameraSettings(Context context, SharedPreferences sharedPreferences) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public boolean showCamera() {
        return CameraPreference.showCamera(context, sharedPreferences);
    }

    public int facing() {
        return intValue(CameraFacingPreference.KEY, CameraFacingPreference.DEFAULT);
    }

    /**
     * Opacity in percent.
     */
    public int opacity() {
        return intValue(CameraOpacityPreference.KEY, CameraOpacityPreference.DEFAULT);
    }

    /**
     * Size in pixels.
     */
    public int size() {
        return CameraSizePreference.getSize(context,
                intValue(CameraSizePreference.KEY, CameraSizePreference.DEFAULT));
    }

    private int intValue(String key, String def) {
        // An absent key yields the default string; a stored value ParseUtils cannot read falls
        // back to the default parsed as an int, so a stored "abc" gives the same result as an
        // absent key.
        return ParseUtils.parseInt(sharedPreferences.getString(key, def), Integer.parseInt(def));
    }
}
