/*
 * Video size list with a default of 100 percent. getVideoSize turns a stored percentage into the
 * width by height that would be recorded.
 */
package com.tools.screenshot.settings.video.ui.preferences.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.utils.ParseUtils;

import java.util.Locale;

/**
 * Video size in percent of the screen size.
 */
public class VideoSizesPreference extends EntryListPreference {

    public static final String DEFAULT = "100";

    public VideoSizesPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size recorded at the percentage, e.g. "720x1280".
     */
    public String getVideoSize(String value) {
        // Real metrics count the system bars too, so the size is based on the whole screen rather
        // than the app area.
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRealMetrics(metrics);
        Point size = VideoSettings.videoSize(metrics, ParseUtils.parseInt(value, 100),
                Configuration.ORIENTATION_UNDEFINED);
        // Locale.US keeps ASCII digits in the result whatever the device language is.
        return String.format(Locale.US, "%dx%d", size.x, size.y);
    }
}
