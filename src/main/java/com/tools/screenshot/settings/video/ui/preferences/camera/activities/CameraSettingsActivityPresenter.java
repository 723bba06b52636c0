/*
 * Wraps an injected CameraViewWrapper. attach adds the wrapper's view to a container, start and
 * stop follow the activity's resume and pause, and the update methods pass facing, opacity and
 * size to it.
 */
package com.tools.screenshot.settings.video.ui.preferences.camera.activities;

import android.view.ViewGroup;

import com.tools.screenshot.camera.CameraViewWrapper;

import javax.inject.Inject;

/**
 * Drives the live camera preview of the camera settings screen.
 */
public class CameraSettingsActivityPresenter {

    @Inject CameraViewWrapper cameraViewWrapper;

    void attach(ViewGroup container) {
        container.addView(cameraViewWrapper.createView(container.getContext()));
    }

    void start() {
        cameraViewWrapper.start();
    }

    void stop() {
        cameraViewWrapper.stop();
    }

    void updateFacing(int facing) {
        cameraViewWrapper.setFacing(facing);
    }

    void updateOpacity(int opacity) {
        cameraViewWrapper.setOpacity(opacity);
    }

    void updateSize(int size) {
        cameraViewWrapper.setSize(size);
    }
}
