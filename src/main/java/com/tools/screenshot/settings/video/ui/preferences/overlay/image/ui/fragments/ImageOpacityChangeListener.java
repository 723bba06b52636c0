/*
 * Passes each overlay image opacity change to
 * ImageOverlaySettingsFragmentPresenter.onOpacityChanged. That method always returns true, so an
 * empty value is still stored even though it changes nothing else.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

final class ImageOpacityChangeListener implements Preference.OnPreferenceChangeListener {

    private final ImageOverlaySettingsFragmentPresenter presenter;

    ImageOpacityChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onOpacityChanged(preference, newValue);
    }
}
