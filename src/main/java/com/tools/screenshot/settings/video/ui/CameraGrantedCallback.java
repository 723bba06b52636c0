/*
 * Function handed to the camera permission flow; when run, it tells the fragment to check its
 * camera preference.
 */
package com.tools.screenshot.settings.video.ui;

import com.tools.screenshot.ui.common.Function;

final class CameraGrantedCallback implements Function {

	private final VideoSettingsFragment fragment;

	CameraGrantedCallback(VideoSettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void doIt() {
		fragment.refreshCameraPreference();
	}
}
