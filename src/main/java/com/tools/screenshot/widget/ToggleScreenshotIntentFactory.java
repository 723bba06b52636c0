/*
 * Builds both intents the same way. They differ only in the boolean "start" extra, which is true
 * for start and false for stop.
 */
package com.tools.screenshot.widget;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Intents that start or stop the screenshot service through ToggleScreenshotServiceActivity.
 */
public class ToggleScreenshotIntentFactory {

    private final Context context;

    @Inject
    public ToggleScreenshotIntentFactory(Context context) {
        this.context = context;
    }

    public Intent start() {
        return create(true);
    }

    public Intent stop() {
        return create(false);
    }

    private Intent create(boolean start) {
        // FLAG_ACTIVITY_NEW_TASK lets callers such as the widget receiver start the activity from
        // a context that is not an activity.
        return new Intent(context, ToggleScreenshotServiceActivity.class)
                .putExtra("start", start)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
