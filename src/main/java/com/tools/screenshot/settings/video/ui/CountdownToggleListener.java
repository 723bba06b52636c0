/*
 * Forwards countdown on/off changes to the presenter's onCountdownChanged, which logs them and
 * always accepts; it is chained ahead of any earlier listener.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class CountdownToggleListener implements Preference.OnPreferenceChangeListener {

	private final VideoSettingsPresenter presenter;

	CountdownToggleListener(VideoSettingsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		return presenter.onCountdownChanged(preference, o);
	}
}
