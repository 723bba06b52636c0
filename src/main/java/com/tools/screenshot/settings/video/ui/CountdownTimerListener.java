/*
 * Forwards countdown timer changes to the presenter's onCountdownTimerChanged, which logs the
 * value and accepts it only when it parses above zero.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class CountdownTimerListener implements Preference.OnPreferenceChangeListener {

	private final VideoSettingsPresenter presenter;

	CountdownTimerListener(VideoSettingsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		return presenter.onCountdownTimerChanged(preference, o);
	}
}
