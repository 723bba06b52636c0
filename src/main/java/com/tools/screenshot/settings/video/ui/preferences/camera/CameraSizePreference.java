package com.tools.screenshot.settings.video.ui.preferences.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;

/**
 * Camera bubble size in percent of the screen's short side.
 */
public class CameraSizePreference extends EntryListPreference {

    public static final String KEY = "pref_camera_size";
    public static final String DEFAULT = "30";

    public CameraSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSize(int percentage) {
        return getSize(getContext(), percentage);
    }

    /**
     * The size in pixels for a percentage of the screen's short side.
     */
    public static int getSize(Context context, int percentage) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels) * percentage / 100;
    }
}
