/*
 * Gates ImageActionHandlerActivity's actions on the storage write permission. With the permission
 * the action runs at once; without it the action is parked in a static request and the system
 * dialog is shown. The activity has to forward its permission result to
 * onRequestPermissionsResult, which runs the parked action on a grant and otherwise finishes the
 * activity.
 */
package com.tools.screenshot.notification;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Runs a notification action once the storage permission is held, asking for it first (code 9).
 * A refusal closes the activity.
 */
final class NotificationActions {

    private static final int REQUEST_CODE = 9;
    private static final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Only one request is kept; a second request made before the result arrives replaces the
     * first.
     */
    private static GrantableRequest pendingRequest;

    private NotificationActions() {
    }

    static void handleActionWithPermissionCheck(ImageActionHandlerActivity target, String action) {
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.handleAction(action);
        } else {
            pendingRequest = new ActionRequest(target, action);
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE);
        }
    }

    static void onRequestPermissionsResult(ImageActionHandlerActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // The activity also finishes when a grant arrives with no parked request.
        if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
            pendingRequest.grant();
        } else {
            target.finish();
        }
        // Cleared in every case so that a later result cannot replay an old action.
        pendingRequest = null;
    }

    private static final class ActionRequest implements GrantableRequest {
        /**
         * Held weakly so the static request does not keep a destroyed activity alive; grant,
         * proceed and cancel then do nothing.
         */
        private final WeakReference<ImageActionHandlerActivity> target;
        private final String action;

        ActionRequest(ImageActionHandlerActivity target, String action) {
            this.target = new WeakReference<>(target);
            this.action = action;
        }

        @Override
        public void grant() {
            ImageActionHandlerActivity activity = target.get();
            if (activity != null) {
                activity.handleAction(action);
            }
        }

        @Override
        public void proceed() {
            ImageActionHandlerActivity activity = target.get();
            if (activity != null) {
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
            }
        }

        @Override
        public void cancel() {
            ImageActionHandlerActivity activity = target.get();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
