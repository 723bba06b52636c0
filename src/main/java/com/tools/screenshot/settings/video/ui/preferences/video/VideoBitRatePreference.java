/*
 * List preference for the video bit rate. PROVIDER pairs its stored key with the default of
 * 8,000,000 bits per second for readers outside this screen.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

/**
 * Video bit rate in bits per second.
 */
public class VideoBitRatePreference extends ListPreference {

    public static final ListValueProvider PROVIDER = new ListValueProvider("pref_video_bit_rate", "8000000");

    public VideoBitRatePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
