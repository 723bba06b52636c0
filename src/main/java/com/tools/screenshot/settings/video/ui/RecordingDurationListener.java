/*
 * Passes changes of the recording duration preference to onRecordingDurationChanged, which logs
 * the value and always returns true, so every change is kept.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class RecordingDurationListener implements Preference.OnPreferenceChangeListener {

	private final VideoSettingsPresenter presenter;

	RecordingDurationListener(VideoSettingsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		return presenter.onRecordingDurationChanged(preference, o);
	}
}
