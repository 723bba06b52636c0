/*
 * Stateless tab factory for TabsPresenter that makes a new AppSettingsFragment on every
 * createFragment call.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;

final class AppSettingsTab implements TabsPresenter.FragmentFactory {

	static final TabsPresenter.FragmentFactory INSTANCE = new AppSettingsTab();

	private AppSettingsTab() {
	}

	@Override
	public Fragment createFragment() {
		return new AppSettingsFragment();
	}
}
