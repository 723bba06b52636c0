/*
 * Forwards each change of the bold-text preference to TextOverlaySettingsPresenter.onBoldChanged,
 * whose boolean result decides whether the preference stores the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

final class BoldTextListener implements Preference.OnPreferenceChangeListener {

    private final TextOverlaySettingsPresenter presenter;

    BoldTextListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onBoldChanged(preference, newValue);
    }
}
