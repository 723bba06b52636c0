/*
 * Single stateless factory that TabsPresenter uses, only when recording is possible, to create a
 * new VideoSettingsFragment per page.
 */
package com.tools.screenshot.settings.ui;

import android.app.Fragment;

import com.tools.screenshot.settings.video.ui.VideoSettingsFragment;

final class VideoSettingsTab implements TabsPresenter.FragmentFactory {

	static final TabsPresenter.FragmentFactory INSTANCE = new VideoSettingsTab();

	private VideoSettingsTab() {
	}

	@Override
	public Fragment createFragment() {
		return new VideoSettingsFragment();
	}
}
