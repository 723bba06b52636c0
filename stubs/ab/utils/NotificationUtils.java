/*
 * Stand-in for the in-house `ab` library class ab.utils.NotificationUtils, written from its
 * callers in this app.
 */
package ab.utils;

import android.app.NotificationManager;
import android.support.annotation.NonNull;

/**
 * Wraps the {@link NotificationManager}. The app only constructs it (AppModule.notificationUtils);
 * no member of it is called.
 */
public class NotificationUtils {

    public NotificationUtils(@NonNull NotificationManager notificationManager) {
    }
}
