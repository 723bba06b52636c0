/*
 * Declares the overlay text size list key and its default of 100 percent, and turns a stored value
 * into a percentage through ParseUtils.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text;

import android.content.Context;
import android.util.AttributeSet;

import com.tools.screenshot.settings.video.ui.preferences.EntryListPreference;
import com.tools.screenshot.utils.ParseUtils;

/**
 * Overlay text size in percent of the default text size.
 */
public class TextSizePreference extends EntryListPreference {

    public static final String KEY = "overlay_text_size";
    public static final String DEFAULT = "100";

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static int getSize(String value) {
        // The fallback of 100 passed here matches DEFAULT.
        return ParseUtils.parseInt(value, 100);
    }
}
