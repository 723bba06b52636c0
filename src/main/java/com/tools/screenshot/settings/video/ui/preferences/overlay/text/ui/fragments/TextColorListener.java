/*
 * Forwards each change of the text color preference to
 * TextOverlaySettingsPresenter.onColorChanged, whose boolean result decides whether the preference
 * stores the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

final class TextColorListener implements Preference.OnPreferenceChangeListener {

    private final TextOverlaySettingsPresenter presenter;

    TextColorListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onColorChanged(preference, newValue);
    }
}
