/*
 * Passes magic button preference changes to onShowMagicButtonChanged, which logs them and always
 * accepts; this listener replaces, rather than chains, any earlier one.
 */
package com.tools.screenshot.settings.video.ui;

import android.preference.Preference;

final class ShowMagicButtonListener implements Preference.OnPreferenceChangeListener {

	private final VideoSettingsPresenter presenter;

	ShowMagicButtonListener(VideoSettingsPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object o) {
		return presenter.onShowMagicButtonChanged(preference, o);
	}
}
