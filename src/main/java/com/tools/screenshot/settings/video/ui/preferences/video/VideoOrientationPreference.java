/*
 * Declares the video orientation list key and its default, "auto". The summary shows the listed
 * label through EntryListPreference.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;

/**
 * Video orientation: "auto", "portrait" or "landscape".
 */
public class VideoOrientationPreference extends EntryListPreference {

    public static final String KEY = "pref_video_orientation";
    public static final String DEFAULT = "auto";

    public VideoOrientationPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
