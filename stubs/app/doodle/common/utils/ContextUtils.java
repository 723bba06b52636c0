/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.utils.ContextUtils,
 * written from its callers in this app.
 */
package app.doodle.common.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import timber.log.Timber;

/**
 * Context helpers.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    /**
     * Starts {@code intent} without throwing. A non-Activity context gets
     * {@link Intent#FLAG_ACTIVITY_NEW_TASK} added.
     *
     * @return true when the activity was started; false for a null intent or when no activity
     * handles it
     */
    public static boolean startActivity(@NonNull Context context, @Nullable Intent intent) {
        if (intent == null) {
            Timber.w("No intent to start");
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No activity for %s", intent);
            return false;
        }
    }
}
