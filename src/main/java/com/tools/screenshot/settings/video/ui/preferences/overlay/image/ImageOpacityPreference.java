/*
 * Declares the overlay image opacity list key and its full-opacity default, and converts a
 * percentage to an alpha.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;

/**
 * Opacity of the overlay image in percent.
 */
public class ImageOpacityPreference extends EntryListPreference {

    public static final String KEY = "overlay_image_opacity";
    public static final String DEFAULT = "100";

    public ImageOpacityPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lets an int percentage reuse the string summary path, so 50 shows the label listed for "50".
     */
    public void updateSummary(int percentage) {
        updateSummary(String.valueOf(percentage));
    }

    /**
     * The alpha of a percentage, kept within [0.01, 1].
     */
    public static float getOpacity(int percentage) {
        // Example: 50 gives 0.5, 150 is capped at 1, and 0 or any negative value is raised to
        // 0.01.
        return Math.max(0.01f, Math.min(1f, percentage / 100f));
    }
}
