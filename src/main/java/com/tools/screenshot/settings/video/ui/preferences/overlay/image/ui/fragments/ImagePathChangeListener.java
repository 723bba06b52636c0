/*
 * Routes image path preference changes to ImageOverlaySettingsFragmentPresenter.onPathChanged,
 * which logs the new path and always accepts it by returning true.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

final class ImagePathChangeListener implements Preference.OnPreferenceChangeListener {

    private final ImageOverlaySettingsFragmentPresenter presenter;

    ImagePathChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onPathChanged(preference, newValue);
    }
}
