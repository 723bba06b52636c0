/*
 * Reports whether a package is installed by passing the call straight to ab.utils.PackageUtils.
 */
package com.tools.screenshot.utils;

import android.content.Context;

public final class PackageUtils {

    private PackageUtils() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        return ab.utils.PackageUtils.isPackageInstalled(context, packageName);
    }
}
