/*
 * List preference for the video frame rate. PROVIDER pairs its stored key with the default of 30
 * frames per second for readers outside this screen.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * Video frame rate in frames per second.
 */
public class VideoFrameRatePreference extends ListPreference {

    public static final ListValueProvider PROVIDER = new ListValueProvider("pref_video_frame_rate", "30");

    public VideoFrameRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
