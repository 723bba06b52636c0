/*
 * Creates two notification channels when built, on API 26 and later, then builds notifications on
 * them. One is a saved-image notification, posted at once, whose tap, Share and Delete intents
 * come from the PendingIntentProvider. The other is the service's ongoing notification, returned
 * for the caller to post. Both use the application context kept at construction.
 */
package com.tools.screenshot.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;

/**
 * Builds the screenshot service's notification and the "screenshot saved" notification.
 */
public class ScreenshotNotificationFactory {

    static final String CHANNEL = "screenshot";
    private static final String CHANNEL_SERVICE = "screenshot_service";

    protected final Context context;
    protected final PendingIntentProvider pendingIntentProvider;

    public ScreenshotNotificationFactory(Context context, PendingIntentProvider pendingIntentProvider) {
        // Only the application context is kept, so the factory holds no activity or service; the
        // channels below are still created through the context passed in.
        this.context = context.getApplicationContext();
        this.pendingIntentProvider = pendingIntentProvider;
        // Creating a channel whose id already exists adds no second channel, so every factory
        // built reuses the same two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.notification_channel_screenshots), NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_SERVICE,
                    context.getString(R.string.notification_channel_service), NotificationManager.IMPORTANCE_MIN));
        }
    }

    /**
     * Opens the image in the editor when tapped; offers Share and Delete. One per image.
     */
    public void showImageSavedNotification(String imagePath) {
        Image image = new Image(imagePath);
        // The id comes from the path, so saving the same path again replaces its notification
        // instead of adding one. A hash of zero becomes 1, so the id is never zero. The same id
        // goes to the share and delete intents along with the path.
        int id = imagePath.hashCode() == 0 ? 1 : imagePath.hashCode();
        Notification notification = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notification_screenshot_saved))
                .setContentText(image.getName())
                .setContentIntent(pendingIntentProvider.editImage(image))
                .setAutoCancel(true)
                .addAction(0, context.getString(R.string.notification_share), pendingIntentProvider.shareImage(imagePath, id))
                .addAction(0, context.getString(R.string.notification_delete), pendingIntentProvider.deleteImage(imagePath, id))
                .build();
        NotificationManagerCompat.from(context).notify(id, notification);
    }

    /**
     * The ongoing notification of the screenshot service: a tap captures when captureOnTap;
     * hideIcon gives it the lowest priority, so no status-bar icon shows.
     */
    public Notification serviceNotification(boolean captureOnTap, boolean hideIcon) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_SERVICE)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notification_service_title))
                .setContentText(context.getString(captureOnTap ? R.string.notification_tap_to_capture : R.string.notification_service_running))
                .setOngoing(true)
                .setPriority(hideIcon ? NotificationCompat.PRIORITY_MIN : NotificationCompat.PRIORITY_DEFAULT)
                .addAction(0, context.getString(R.string.notification_stop), pendingIntentProvider.stopService());
        // Without captureOnTap no content intent is set, so tapping the body does nothing; the
        // Stop action is added either way.
        if (captureOnTap) {
            builder.setContentIntent(pendingIntentProvider.capture());
        }
        return builder.build();
    }
}
