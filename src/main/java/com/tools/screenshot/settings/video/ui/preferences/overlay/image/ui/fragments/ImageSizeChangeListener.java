/*
 * Forwards overlay image size changes to ImageOverlaySettingsFragmentPresenter.onSizeChanged,
 * which resizes the view, refreshes the summary and always accepts the value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

final class ImageSizeChangeListener implements Preference.OnPreferenceChangeListener {

    private final ImageOverlaySettingsFragmentPresenter presenter;

    ImageSizeChangeListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onSizeChanged(preference, newValue);
    }
}
