// Stand-in for the PermissionsDispatcher PermissionUtils: the app's permission helpers use it to
// check, verify and (from a framework Fragment) request runtime permissions.
package permissions.dispatcher;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks. Before API 23 every permission declared in the manifest is held, so
 * the checks report granted.
 */
public final class PermissionUtils {

    private PermissionUtils() {
        /* cannot be instantiated */
    }

    /**
     * True when every given permission is held (always true before API 23, or when none is
     * given).
     */
    public static boolean hasSelfPermissions(@NonNull Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the result array is non-empty and every entry is
     * {@link PackageManager#PERMISSION_GRANTED}. An empty array means the request was
     * interrupted, which counts as not granted.
     */
    public static boolean verifyPermissions(int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions from a framework fragment; the answer arrives in its
     * {@code onRequestPermissionsResult}. Does nothing before API 23, where there is nothing to
     * ask.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static void requestPermissions(@NonNull Fragment fragment, @NonNull String[] permissions,
            int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }
}
