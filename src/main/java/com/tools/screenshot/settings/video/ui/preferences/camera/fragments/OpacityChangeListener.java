/*
 * Forwards each camera opacity change to CameraSettingsFragmentPresenter.onOpacityChanged. Its
 * boolean result decides whether the preference stores the new value or keeps the old one.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

final class OpacityChangeListener implements Preference.OnPreferenceChangeListener {

    private final CameraSettingsFragmentPresenter presenter;

    OpacityChangeListener(CameraSettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onOpacityChanged(preference, newValue);
    }
}
