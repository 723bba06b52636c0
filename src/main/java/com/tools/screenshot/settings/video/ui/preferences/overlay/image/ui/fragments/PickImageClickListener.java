/*
 * Turns a click on the image path preference into the presenter's onPathClick, which asks the view
 * to start the picker and reports the click as unhandled.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import android.preference.Preference;

final class PickImageClickListener implements Preference.OnPreferenceClickListener {

    private final ImageOverlaySettingsFragmentPresenter presenter;

    PickImageClickListener(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        return presenter.onPathClick(preference);
    }
}
