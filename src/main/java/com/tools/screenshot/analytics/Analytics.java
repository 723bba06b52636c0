/*
 * Writes each usage event as one info line through Timber; nothing is stored or sent anywhere. The
 * two screenshot service helpers reuse the two-argument logEvent, with a fixed event name and the
 * source as content type. The constructor is package-private, so code outside this package obtains
 * the instance through AnalyticsFactory.
 */
package com.tools.screenshot.analytics;

import android.app.Activity;

import timber.log.Timber;

/**
 * The app's usage events. There is no analytics backend: events go to the log.
 */
public class Analytics {

    Analytics() {
    }

    public void logEvent(String event) {
        Timber.i("event %s", event);
    }

    public void logEvent(String event, String contentType) {
        Timber.i("event %s, content type %s", event, contentType);
    }

    public void logEventWithItemName(String event, String itemName) {
        Timber.i("event %s, item %s", event, itemName);
    }

    public void logSelectEvent(String contentType, String itemId) {
        Timber.i("select %s %s", contentType, itemId);
    }

    public void logSettingChanged(String setting, String value) {
        Timber.i("setting %s = %s", setting, value);
    }

    public void logScreenshotServiceStartedEvent(String source) {
        logEvent("screenshot_service_started", source);
    }

    public void logScreenshotServiceStoppedEvent(String source) {
        logEvent("screenshot_service_stopped", source);
    }

    public void setCurrentScreen(Activity activity, String screenName) {
        // Throws NullPointerException when activity is null, because getClass is called on it.
        Timber.i("screen %s in %s", screenName, activity.getClass().getSimpleName());
    }
}
