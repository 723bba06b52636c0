/*
 * Forwards each change of the overlay text string preference to
 * TextOverlaySettingsPresenter.onTextChanged, whose boolean result decides whether the preference
 * stores the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

final class TextStringListener implements Preference.OnPreferenceChangeListener {

    private final TextOverlaySettingsPresenter presenter;

    TextStringListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onTextChanged(preference, newValue);
    }
}
