/*
 * Stateless TabsPresenter.FragmentFactory whose single INSTANCE, guarded by the private
 * constructor, builds a fresh ScreenshotSettingsFragment per call.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;

import com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment;

final class ScreenshotSettingsTab implements TabsPresenter.FragmentFactory {
	static final TabsPresenter.FragmentFactory INSTANCE = new ScreenshotSettingsTab();

	private ScreenshotSettingsTab() {
	}

	@Override
	public Fragment createFragment() {
		return new ScreenshotSettingsFragment();
	}
}
