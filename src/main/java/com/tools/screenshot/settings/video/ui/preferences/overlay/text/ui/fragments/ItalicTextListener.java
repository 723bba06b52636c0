/*
 * Forwards each change of the italic-text preference to
 * TextOverlaySettingsPresenter.onItalicChanged, whose boolean result decides whether the
 * preference stores the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

final class ItalicTextListener implements Preference.OnPreferenceChangeListener {

    private final TextOverlaySettingsPresenter presenter;

    ItalicTextListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onItalicChanged(preference, newValue);
    }
}
