package com.tools.screenshot.settings.video.ui.preferences.overlay.image;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Side of the square overlay image, in dp.
 */
public class ImageSizePreference extends EntryListPreference {

    public static final String KEY = "overlay_image_size";
    public static final String DEFAULT = "96";

    public ImageSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The size in pixels of a stored dp value.
     */
    public static int getSize(Context context, String value) {
        float dp = ParseUtils.parseInt(value, Integer.parseInt(DEFAULT));
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
