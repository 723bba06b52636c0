/*
 * Callbacks the camera settings presenter uses to push facing, opacity and size changes.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.fragments;

interface CameraSettingsFragmentView {
    void updateCameraFacing(int facing);

    void updateCameraOpacity(int opacity);

    void updateCameraSize(int size);
}
