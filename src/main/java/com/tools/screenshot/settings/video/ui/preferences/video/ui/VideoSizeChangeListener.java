/*
 * Passes each change of the video size preference to the presenter and returns the presenter's
 * verdict unchanged.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;
import android.support.annotation.NonNull;

/**
 * Forwards preference changes to the presenter's video size handler.
 */
final class VideoSizeChangeListener implements Preference.OnPreferenceChangeListener {

    @NonNull
    private final VideoOptionsSettingsPresenter presenter;

    VideoSizeChangeListener(@NonNull final VideoOptionsSettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Android updates the preference only when this returns true, so a false from
        // onVideoSizeChanged rejects the new value.
        return presenter.onVideoSizeChanged(
                preference,
                newValue
        );
    }
}
