/*
 * Forwards each change of the text size preference to TextOverlaySettingsPresenter.onSizeChanged,
 * whose boolean result decides whether the preference stores the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.preference.Preference;

final class TextSizeListener implements Preference.OnPreferenceChangeListener {

    private final TextOverlaySettingsPresenter presenter;

    TextSizeListener(TextOverlaySettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onSizeChanged(preference, newValue);
    }
}
