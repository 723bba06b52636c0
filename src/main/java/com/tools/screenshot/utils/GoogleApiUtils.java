/*
 * Sends invitations as a plain text share started for a result.
 */
package com.tools.screenshot.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;

import app.doodle.common.intent.IntentFactory;
import timber.log.Timber;

public final class GoogleApiUtils {

    private GoogleApiUtils() {
    }

    /**
     * Invites friends: shares the message, the result coming back with {@code requestCode}.
     */
    public static void sendAppInvite(Activity activity, String message, int requestCode) {
        try {
            // If no app handles the share, ActivityNotFoundException is caught and only logged, so
            // the caller gets no onActivityResult for requestCode.
            activity.startActivityForResult(new IntentFactory(activity).shareText(message), requestCode);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "cannot send app invite");
        }
    }
}
