/*
 * Stand-in for the in-house `ab` library class ab.utils.NotificationUtils, written from its
 * callers in this app.
 */
package ab.utils;

import android.app.NotificationManager;
import android.support.annotation.NonNull;

/**
 * Wraps the {@link NotificationManager}. The app only constructs it (AppModule.notificationUtils);
 * no member of it is called yet.
 */
public class NotificationUtils {

    private final NotificationManager notificationManager;

    public NotificationUtils(@NonNull NotificationManager notificationManager) {
        this.notificationManager = notificationManager;
    }

    /**
     * Removes a shown notification.
     */
    public void cancel(int id) {
        notificationManager.cancel(id);
    }
}
