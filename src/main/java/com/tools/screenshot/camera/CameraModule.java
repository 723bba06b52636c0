package com.tools.screenshot.camera;

import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.Module;
import dagger.Provides;

/**
 * Unscoped: every screen that shows the camera bubble gets its own wrapper.
 */
@Module
public class CameraModule {

    @Provides
    CameraViewWrapper cameraViewWrapper(MiscNotificationFactory miscNotificationFactory,
            CameraSettings cameraSettings) {
        return new CameraViewWrapper(miscNotificationFactory, cameraSettings);
    }
}
