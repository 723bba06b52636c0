package com.tools.screenshot.triggers;

import android.content.Context;
import android.support.annotation.StringRes;

import com.tools.screenshot.R;

/**
 * How hard the device must be shaken, as a multiple of gravity. Stored by ordinal.
 */
public enum ShakeForce {
    LIGHT(R.string.shake_force_light, 1.5f),
    MEDIUM(R.string.shake_force_medium, 2.0f),
    HEAVY(R.string.shake_force_heavy, 2.7f);

    @StringRes private final int label;
    final float threshold;

    ShakeForce(@StringRes int label, float threshold) {
        this.label = label;
        this.threshold = threshold;
    }

    public String toString(Context context) {
        return context.getString(label);
    }

    /**
     * The force whose label is {@code label}; HEAVY when none matches.
     */
    public static ShakeForce fromString(Context context, String label) {
        for (ShakeForce force : values()) {
            if (force.toString(context).equals(label)) {
                return force;
            }
        }
        return HEAVY;
    }
}
