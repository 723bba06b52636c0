/*
 * Dagger module bound to one ScreenshotTriggersService. It gives that service to the
 * LatestScreenshotObserver, NotificationHandler and ShakeDetector it builds, and it supplies the
 * image formats and the screen on/off receiver. The shake provider decides whether the service
 * gets a shake trigger at all, and a null result makes the service skip shake detection.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.AppSettings;

import dagger.Module;
import dagger.Provides;

/**
 * The parts of one screenshot service instance.
 */
@Module
public class ScreenshotModule {

    private final ScreenshotTriggersService service;

    /**
     * Objects this module builds hold this service, so a module serves only the instance it was
     * made with.
     */
    public ScreenshotModule(ScreenshotTriggersService service) {
        this.service = service;
    }

    @Provides
    String[] imageFormats(Context context) {
        return new String[]{"png", "jpeg"};
    }

    @Provides
    LatestScreenshotObserver latestScreenshotObserver(ButtonsComboTrigger buttonsComboTrigger, DomainModel domainModel,
                                                      MiscNotificationFactory notificationFactory) {
        return new LatestScreenshotObserver(service, buttonsComboTrigger, domainModel);
    }

    @Provides
    NotificationHandler notificationHandler(ScreenshotNotificationFactory notificationFactory,
                                            NotificationTrigger notificationTrigger) {
        return new NotificationHandler(service, notificationFactory, notificationTrigger);
    }

    @Provides
    ScreenOnOffReceiver screenOnOffReceiver(AppSettings appSettings) {
        return new ScreenOnOffReceiver(appSettings);
    }

    /**
     * Null without a shake trigger or an accelerometer.
     */
    @Provides
    @Nullable
    ScreenshotTrigger shakeTrigger(DeviceConfig deviceConfig, @Nullable ShakeTrigger shakeTrigger) {
        SensorManager sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        // Null in four cases: no ShakeTrigger was provided, the device config says it cannot
        // capture, the sensor service is unavailable, or there is no accelerometer.
        if (shakeTrigger == null || !deviceConfig.canCapture() || sensorManager == null
                || sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
            return null;
        }
        return new ShakeDetector(service, shakeTrigger);
    }
}
