package com.tools.screenshot.settings.video.ui.presenters;

import android.preference.Preference;
import android.support.annotation.StringRes;

/**
 * A settings screen whose preferences can be found by the string resource of their key.
 */
public interface SettingsView {
    Preference findPreference(@StringRes int resId);
}
