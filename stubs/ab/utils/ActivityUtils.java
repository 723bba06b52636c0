/*
 * Stand-in for the in-house `ab` library class ab.utils.ActivityUtils, written from its callers in
 * this app.
 */
package ab.utils;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.Nullable;

/**
 * Activity state checks.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * @return true when the activity exists, is not finishing and (API 17+) is not destroyed, i.e.
     * it is still safe to touch its views or start things from it
     */
    public static boolean isActive(@Nullable Activity activity) {
        return activity != null
                && !activity.isFinishing()
                && (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1
                || !activity.isDestroyed());
    }
}
