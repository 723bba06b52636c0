package com.tools.screenshot.settings.video.ui.preferences.main;

import android.content.Context;
import android.preference.SwitchPreference;
import android.util.AttributeSet;

/**
 * Shows the floating "magic" button while recording.
 */
public class MagicButtonPreference extends SwitchPreference {

    public MagicButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Drops the change listener, which holds the screen's presenter.
     */
    public void destroy() {
        setOnPreferenceChangeListener(null);
    }
}
