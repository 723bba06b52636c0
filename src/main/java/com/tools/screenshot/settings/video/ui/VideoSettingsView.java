/*
 * Callback through which the video settings enable the camera preference after a permission check.
 */
package com.tools.screenshot.settings.video.ui;

interface VideoSettingsView {
	void enableCameraPreferenceWithPermissionCheck();
}
