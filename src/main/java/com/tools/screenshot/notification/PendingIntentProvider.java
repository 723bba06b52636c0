/*
 * Wraps the app's intents into PendingIntents for notifications: capture and recorder commands go
 * to ScreenshotTriggersService, while stop, edit, share, delete and overlay settings open
 * activities. Each one uses FLAG_UPDATE_CURRENT, so an existing matching PendingIntent is kept but
 * takes the new extras.
 */
package com.tools.screenshot.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.triggers.ScreenshotTriggersService;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory;

import javax.inject.Inject;

/**
 * The PendingIntents behind the notifications' taps and actions.
 */
public class PendingIntentProvider {

    /**
     * Request codes keep PendingIntents with otherwise equal intents apart; the system also tells
     * intents apart by action, component and data, but not by extras.
     */
    private static final int RC_CAPTURE = 1;
    private static final int RC_STOP = 2;
    private static final int RC_OVERLAY = 3;
    private static final int RC_RECORDER = 4;

    private final Context context;
    private final IntentFactory intentFactory;
    private final ToggleScreenshotIntentFactory screenshotIntentFactory;
    private final ImageActionHandlerIntentFactory actionHandlerIntentFactory;

    @Inject
    public PendingIntentProvider(Context context, IntentFactory intentFactory,
                                 ToggleScreenshotIntentFactory screenshotIntentFactory,
                                 ImageActionHandlerIntentFactory actionHandlerIntentFactory) {
        this.context = context;
        this.intentFactory = intentFactory;
        this.screenshotIntentFactory = screenshotIntentFactory;
        this.actionHandlerIntentFactory = actionHandlerIntentFactory;
    }

    /**
     * The trigger extra marks the capture as started from the notification.
     */
    PendingIntent capture() {
        Intent intent = new Intent(context, ScreenshotTriggersService.class)
                .setAction(ScreenshotTriggersService.ACTION_CAPTURE)
                .putExtra(ScreenshotTriggersService.EXTRA_TRIGGER, "notification");
        return PendingIntent.getService(context, RC_CAPTURE, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent stopService() {
        return PendingIntent.getActivity(context, RC_STOP, screenshotIntentFactory.stop(), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent editImage(Image image) {
        Intent intent = intentFactory.edit(image).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The path's hash gives each image its own request code, so edit taps on different images
        // keep their own paths.
        return PendingIntent.getActivity(context, image.getAbsolutePath().hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent shareImage(String imagePath, int notificationId) {
        // Share and delete reuse the notification id as the request code; their different actions
        // keep the two PendingIntents apart.
        return PendingIntent.getActivity(context, notificationId, actionHandlerIntentFactory.share(imagePath, notificationId),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent deleteImage(String imagePath, int notificationId) {
        return PendingIntent.getActivity(context, notificationId, actionHandlerIntentFactory.delete(imagePath, notificationId),
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent overlayPermissionSettings() {
        // The package Uri opens the overlay permission page for this app rather than the general
        // list.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(context, RC_OVERLAY, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    PendingIntent recorder(String action) {
        // All recorder commands share one request code; the action string alone tells stop, pause,
        // resume and draw apart.
        Intent intent = new Intent(context, ScreenshotTriggersService.class).setAction(action);
        return PendingIntent.getService(context, RC_RECORDER, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
