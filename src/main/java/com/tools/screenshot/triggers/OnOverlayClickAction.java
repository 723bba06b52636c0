package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.annotation.StringRes;

import com.tools.screenshot.R;

/**
 * What a tap on the overlay button does. Stored by ordinal.
 */
public enum OnOverlayClickAction {
    ASK(R.string.overlay_action_ask),
    SCREENSHOT(R.string.overlay_action_screenshot),
    RECORD(R.string.overlay_action_record);

    @StringRes private final int label;

    OnOverlayClickAction(@StringRes int label) {
        this.label = label;
    }

    public String toString(Context context) {
        return context.getString(label);
    }

    /**
     * The action whose label is {@code label}; ASK when none matches.
     */
    public static OnOverlayClickAction fromString(Context context, String label) {
        for (OnOverlayClickAction action : values()) {
            if (action.toString(context).equals(label)) {
                return action;
            }
        }
        return ASK;
    }
}
