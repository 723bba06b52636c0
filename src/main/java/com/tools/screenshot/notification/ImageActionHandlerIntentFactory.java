/*
 * Builds the intents that open ImageActionHandlerActivity for a saved image; share and delete
 * differ only in the action string.
 */
package com.tools.screenshot.notification;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

/**
 * Intents for the Share and Delete actions of the "screenshot saved" notification.
 */
public class ImageActionHandlerIntentFactory {

    private final Context context;

    @Inject
    public ImageActionHandlerIntentFactory(Context context) {
        this.context = context;
    }

    Intent share(String imagePath, int notificationId) {
        return create("share", imagePath, notificationId);
    }

    Intent delete(String imagePath, int notificationId) {
        return create("delete", imagePath, notificationId);
    }

    private Intent create(String action, String imagePath, int notificationId) {
        // The extras carry the file path and the notification id; NEW_TASK lets the intent start
        // an activity from a context that is not an activity.
        return new Intent(context, ImageActionHandlerActivity.class)
                .setAction(action)
                .putExtra("image.path", imagePath)
                .putExtra("notification.id", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
