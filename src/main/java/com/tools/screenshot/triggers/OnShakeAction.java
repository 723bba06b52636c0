package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.annotation.StringRes;

import com.tools.screenshot.R;

/**
 * What a shake does. Stored by ordinal.
 */
public enum OnShakeAction {
    CAPTURE(R.string.shake_action_capture),
    RECORD(R.string.shake_action_record);

    @StringRes private final int label;

    OnShakeAction(@StringRes int label) {
        this.label = label;
    }

    public String toString(Context context) {
        return context.getString(label);
    }

    /**
     * The action whose label is {@code label}; CAPTURE when none matches.
     */
    public static OnShakeAction fromString(Context context, String label) {
        for (OnShakeAction action : values()) {
            if (action.toString(context).equals(label)) {
                return action;
            }
        }
        return CAPTURE;
    }
}
