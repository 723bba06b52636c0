/*
 * Lets two preference change listeners sit on one preference as a single listener. Each change
 * goes with both listeners to the presenter's static dispatchChained, and its boolean becomes this
 * listener's answer.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.preference.Preference;
import android.support.annotation.NonNull;

/**
 * {@link Preference.OnPreferenceChangeListener} which hands a change together with
 * two other listeners to {@link VideoOptionsSettingsPresenter}.
 */
final class ChainedPreferenceChangeListener implements Preference.OnPreferenceChangeListener {

    @NonNull
    private final Preference.OnPreferenceChangeListener first;
    @NonNull
    private final Preference.OnPreferenceChangeListener second;

    /**
     * Both listeners are kept as given for the life of this object, so the pair can't be swapped
     * after the listener is attached.
     */
    ChainedPreferenceChangeListener(
            @NonNull final Preference.OnPreferenceChangeListener first,
            @NonNull final Preference.OnPreferenceChangeListener second
    ) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // Android applies newValue to the preference only when this returns true, so the
        // presenter's result decides whether the change is kept.
        return VideoOptionsSettingsPresenter.dispatchChained(
                first,
                second,
                preference,
                newValue
        );
    }
}
