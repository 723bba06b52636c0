/*
 * Reads the overlay text and its styling from SharedPreferences and applies all of it to a
 * TextView in apply. Unreadable or absent colours fall back to black text on a transparent
 * background; size scales TEXT_SIZE_SP by the stored percentage; bold and italic combine into one
 * typeface style.
 */
package com.tools.screenshot.ui.settings.recorder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import com.tools.screenshot.settings.video.ui.preferences.overlay.text.BoldTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.ItalicTextPreference;
import com.tools.screenshot.settings.video.ui.preferences.overlay.text.TextSizePreference;
import com.tools.screenshot.utils.ParseUtils;

/**
 * The text shown over a recording. Colours are stored as decimal strings of ARGB ints.
 */
public class TextSettings {
    /** Text size at 100 %. */
    public static final float TEXT_SIZE_SP = 18;
    private static final String KEY_TEXT = "overlay_text_string";

    private final SharedPreferences sharedPreferences;

    public TextSettings(Context context, SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public boolean hasText() {
        String text = sharedPreferences.getString(KEY_TEXT, null);
        // An empty string counts as no text, the same as an absent key.
        return text != null && !text.isEmpty();
    }

    public void apply(TextView view) {
        view.setText(sharedPreferences.getString(KEY_TEXT, ""));
        view.setTextColor(color("overlay_text_color", Color.BLACK));
        view.setBackgroundColor(color("overlay_text_color_bg", Color.TRANSPARENT));
        // For example, a size value of 150 gives 18 * 150 / 100 = 27 sp; dividing by 100f keeps
        // any fraction.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP * TextSizePreference.getSize(
                sharedPreferences.getString(TextSizePreference.KEY, TextSizePreference.DEFAULT)) / 100f);
        boolean bold = BoldTextPreference.get(sharedPreferences);
        boolean italic = ItalicTextPreference.get(sharedPreferences);
        // Bold and italic together give BOLD | ITALIC, which equals Typeface.BOLD_ITALIC; neither
        // gives 0, the normal style.
        view.setTypeface(Typeface.DEFAULT, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0));
    }

    private int color(String key, int def) {
        // The default is passed as a decimal string as well, so an absent key and an unparseable
        // value both give def.
        return ParseUtils.parseInt(sharedPreferences.getString(key, String.valueOf(def)), def);
    }
}
