/*
 * Forwards each change of the pause_recording preference to
 * VideoOptionsSettingsPresenter.onPauseRecordingChanged, whose boolean result decides whether the
 * preference stores the new value.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;

final class PauseRecordingListener implements Preference.OnPreferenceChangeListener {
    private final VideoOptionsSettingsPresenter presenter;

    PauseRecordingListener(VideoOptionsSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        return presenter.onPauseRecordingChanged(preference, newValue);
    }
}
