/*
 * Passes the running state, start and stop for the service-control panel straight to
 * ScreenshotManager, so the panel's view of the service is exactly the manager's enabled flag.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import javax.inject.Inject;

/**
 * Starts and stops the screenshot service for the service-control panel.
 */
class ServiceControl {

    private final Context context;
    private final SharedPreferences sharedPreferences;
    private final ScreenshotNotificationFactory notificationFactory;
    private final ScreenshotManager screenshotManager;

    @Inject
    ServiceControl(Context context, SharedPreferences sharedPreferences,
                   ScreenshotNotificationFactory notificationFactory, ScreenshotManager screenshotManager) {
        this.context = context;
        this.sharedPreferences = sharedPreferences;
        this.notificationFactory = notificationFactory;
        this.screenshotManager = screenshotManager;
    }

    /**
     * True while the manager reports itself enabled; no state of this class is consulted.
     */
    boolean isRunning() {
        return screenshotManager.isEnabled();
    }

    void start() {
        screenshotManager.start();
    }

    /**
     * Stops through the same manager, so isRunning reflects the change as soon as the manager's
     * enabled flag does.
     */
    void stop() {
        screenshotManager.stop();
    }
}
