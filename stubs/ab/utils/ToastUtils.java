/*
 * Stand-in for the in-house `ab` library class ab.utils.ToastUtils, written from its callers in
 * this app.
 */
package ab.utils;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.widget.Toast;

import timber.log.Timber;

/**
 * Toast helpers.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    /**
     * Shows a short toast with the string resource; skipped (logged) when there is no context.
     */
    public static void showShort(@Nullable Context context, @StringRes int message) {
        if (context == null) {
            Timber.w("toast not shown: no context");
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
