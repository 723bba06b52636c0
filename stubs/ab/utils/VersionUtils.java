/*
 * Stand-in for the in-house `ab` library class ab.utils.VersionUtils, written from its callers in
 * this app.
 */
package ab.utils;

import android.os.Build;

/**
 * Platform version checks.
 */
public final class VersionUtils {

    private VersionUtils() {
    }

    /** @return true on API 23 (Marshmallow) and above */
    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /** @return true on API 21 (Lollipop) and above */
    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** @return true on API 18 (Jelly Bean MR2) and above */
    public static boolean isJellyBeanMr2OrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    }
}
