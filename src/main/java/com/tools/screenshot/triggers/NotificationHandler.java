/*
 * Ties the service's foreground notification to the NotificationTrigger. start subscribes to the
 * trigger, then puts the service in the foreground with a notification built from the current
 * enabled and hide-icon states. Each later change re-posts under the same id, replacing the shown
 * notification. stop unsubscribes before leaving the foreground and removing the notification.
 */
package com.tools.screenshot.triggers;

import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.notification.ScreenshotNotificationFactory;

/**
 * Keeps the service in the foreground with its notification, rebuilt when the notification
 * trigger's settings change.
 */
public class NotificationHandler implements NotificationTriggerObserver {

    /**
     * Shared by startForeground and every notify call; with different ids an update would add a
     * second notification instead of replacing the foreground one.
     */
    private static final int ID = 1;

    private final ScreenshotTriggersService service;
    private final ScreenshotNotificationFactory notificationFactory;
    private final NotificationTrigger trigger;

    NotificationHandler(ScreenshotTriggersService service, ScreenshotNotificationFactory notificationFactory,
                        NotificationTrigger trigger) {
        this.service = service;
        this.notificationFactory = notificationFactory;
        this.trigger = trigger;
    }

    void start() {
        trigger.setObserver(this);
        service.startForeground(ID, notificationFactory.serviceNotification(trigger.isEnabled(), trigger.shouldHideNotificationIcon()));
    }

    void stop() {
        trigger.setObserver(null);
        service.stopForeground(true);
    }

    @Override
    public void onStatusChanged(boolean status) {
        // Only the changed value arrives, so the other state is re-read from the trigger.
        NotificationManagerCompat.from(service).notify(ID, notificationFactory.serviceNotification(status, trigger.shouldHideNotificationIcon()));
    }

    @Override
    public void onHideIconStatusChanged(boolean hidden) {
        NotificationManagerCompat.from(service).notify(ID, notificationFactory.serviceNotification(trigger.isEnabled(), hidden));
    }
}
