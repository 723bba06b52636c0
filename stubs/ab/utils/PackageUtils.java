/*
 * Stand-in for the in-house `ab` library class ab.utils.PackageUtils, written from its callers in
 * this app.
 */
package ab.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Package queries.
 */
public final class PackageUtils {

    private PackageUtils() {
    }

    /**
     * @return true when {@code packageName} is installed on the device
     */
    public static boolean isPackageInstalled(@NonNull Context context,
                                             @Nullable String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
