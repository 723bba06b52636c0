/*
 * Forwards each camera facing change to CameraSettingsFragmentPresenter.onFacingChanged and
 * returns its result, which always accepts the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

import android.preference.Preference;

final class FacingChangeListener implements Preference.OnPreferenceChangeListener {

    private final CameraSettingsFragmentPresenter presenter;

    FacingChangeListener(CameraSettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onFacingChanged(preference, newValue);
    }
}
