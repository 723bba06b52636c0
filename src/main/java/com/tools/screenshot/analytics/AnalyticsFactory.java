/*
 * The first create call builds the Analytics and later calls return that same one; synchronization
 * keeps two concurrent first calls from each building one.
 */
package com.tools.screenshot.analytics;

import android.content.Context;

/**
 * One {@link Analytics} for the whole app.
 */
public final class AnalyticsFactory {

    private static Analytics analytics;

    private AnalyticsFactory() {
    }

    public static synchronized Analytics create(Context context) {
        if (analytics == null) {
            analytics = new Analytics();
        }
        return analytics;
    }
}
