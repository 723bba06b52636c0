/*
 * Posts and cancels the app's extra notifications using the inherited channel, context and
 * PendingIntentProvider. One is a tap-to-fix prompt for the overlay permission. The other is an
 * ongoing recording notification whose buttons send actions to ScreenshotTriggersService.
 */
package com.tools.screenshot.notification;

import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.tools.screenshot.R;
import com.tools.screenshot.recorder.RecordingSession;

/**
 * Notifications besides the screenshot ones, such as the missing overlay permission.
 */
public class MiscNotificationFactory extends ScreenshotNotificationFactory {

    /**
     * Fixed ids: posting again with the same id replaces the shown notification, and ID_RECORDING
     * is also what cancelRecordingNotification removes.
     */
    private static final int ID_OVERLAY_PERMISSION = 2;
    private static final int ID_RECORDING = 3;

    public MiscNotificationFactory(Context context, PendingIntentProvider pendingIntentProvider) {
        super(context, pendingIntentProvider);
    }

    public void showOverlayPermissionNotification() {
        // Auto-cancel dismisses the prompt once it is tapped, and the tap opens the overlay
        // permission settings.
        NotificationManagerCompat.from(context).notify(ID_OVERLAY_PERMISSION, new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.notification_overlay_permission))
                .setContentText(context.getString(R.string.app_needs_overlay_permission))
                .setContentIntent(pendingIntentProvider.overlayPermissionSettings())
                .setAutoCancel(true)
                .build());
    }

    /**
     * Ongoing while recording, with Stop, Pause or Resume (only if pausable) and Draw.
     */
    public void showRecordingNotification(boolean paused, boolean pausable) {
        // Call this again on every pause or resume; the same id replaces the notification, so its
        // title and buttons follow the new state.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_videocam_white_24dp)
                .setContentTitle(context.getString(paused ? R.string.recording_paused : R.string.recording))
                .setOngoing(true)
                .addAction(0, context.getString(R.string.stop), pendingIntentProvider.recorder(RecordingSession.ACTION_STOP));
        if (pausable) {
            // When paused, the button reads Resume and sends ACTION_RESUME; while running, it
            // reads Pause and sends ACTION_PAUSE.
            builder.addAction(0, context.getString(paused ? R.string.resume : R.string.pause),
                    pendingIntentProvider.recorder(paused ? RecordingSession.ACTION_RESUME : RecordingSession.ACTION_PAUSE));
        }
        builder.addAction(0, context.getString(R.string.draw), pendingIntentProvider.recorder(RecordingSession.ACTION_DRAW));
        // Buttons appear in the order they were added: Stop, then Pause or Resume, then Draw.
        NotificationManagerCompat.from(context).notify(ID_RECORDING, builder.build());
    }

    public void cancelRecordingNotification() {
        NotificationManagerCompat.from(context).cancel(ID_RECORDING);
    }
}
