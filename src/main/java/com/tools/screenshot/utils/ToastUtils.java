/*
 * Shows string-resource toasts: the short one goes through ab.utils.ToastUtils and the long one
 * straight through the platform Toast.
 */
package com.tools.screenshot.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShortToast(Context context, @StringRes int message) {
        ab.utils.ToastUtils.showShort(context, message);
    }

    public static void showLongToast(Context context, @StringRes int message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
