/*
 * Forwards camera size changes to CameraSettingsFragmentPresenter.onSizeChanged, whose false
 * result for a non-positive percentage keeps the previous value.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

final class SizeChangeListener implements Preference.OnPreferenceChangeListener {

    private final CameraSettingsFragmentPresenter presenter;

    SizeChangeListener(CameraSettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onSizeChanged(preference, newValue);
    }
}
