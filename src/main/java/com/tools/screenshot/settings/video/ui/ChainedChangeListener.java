/*
 * Runs two change listeners through VideoSettingsPresenter.chainedChangeResult: first always runs,
 * and second, when not null, runs after it and decides the result.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class ChainedChangeListener implements Preference.OnPreferenceChangeListener {

	private final Preference.OnPreferenceChangeListener first, second;

	ChainedChangeListener(Preference.OnPreferenceChangeListener first, Preference
			.OnPreferenceChangeListener second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		return VideoSettingsPresenter.chainedChangeResult(first, second, preference, o);
	}
}
