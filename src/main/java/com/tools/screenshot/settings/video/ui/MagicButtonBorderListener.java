/*
 * Passes magic button border changes to the presenter's onMagicButtonBorderChanged, which only
 * logs the new value and always lets the change through.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class MagicButtonBorderListener implements Preference.OnPreferenceChangeListener {

	private final VideoSettingsPresenter presenter;

	MagicButtonBorderListener(VideoSettingsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		return presenter.onMagicButtonBorderChanged(preference, o);
	}
}
