/*
 * Registers and unregisters subscribers on the default EventBus only when needed, so repeating
 * either call does nothing; EventBus.register throws for an already registered subscriber.
 */
package com.tools.screenshot.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    private EventBusUtils() {
    }

    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }
}
