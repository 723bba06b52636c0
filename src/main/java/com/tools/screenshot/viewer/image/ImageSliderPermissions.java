/*
 * Puts two ImageSliderActivity actions behind read and write external storage permissions: opening
 * a given Uri and loading sibling images. Each entry point runs its action at once when both
 * permissions are held, and otherwise asks the system with request code 1 or 2. The activity must
 * pass its permission result into onRequestPermissionsResult, which finishes the action once
 * access is granted. Only opening a Uri needs state between the two calls, and that state lives in
 * the static pendingRequest, which holds the activity weakly.
 */
package com.tools.screenshot.viewer.image;

import android.Manifest;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ImageSliderPermissions {
    private static final String[] OPEN_IMAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] SHOW_IMAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Shared by every activity. It is set only for code 1 and cleared after any code 1 result, so
     * a second open made before that result replaces the first Uri.
     */
    private static GrantableRequest pendingRequest;

    static void openImageWithPermission(ImageSliderActivity activity, Uri uri) {
        if (PermissionUtils.hasSelfPermissions(activity, OPEN_IMAGE_PERMISSIONS)) {
            activity.loadImageFromUri(uri);
        } else {
            pendingRequest = new ActivityUriRequest(activity, uri);
            ActivityCompat.requestPermissions(activity, OPEN_IMAGE_PERMISSIONS, 1);

        }
    }

    static void ensureStoragePermission(ImageSliderActivity activity) {
        if (PermissionUtils.hasSelfPermissions(activity, SHOW_IMAGE_PERMISSIONS)) {
            activity.loadSiblingImages();
        } else {
            ActivityCompat.requestPermissions(activity, SHOW_IMAGE_PERMISSIONS, 2);
        }
    }

    static void onRequestPermissionsResult(ImageSliderActivity activity, int requestCode,
                                                   int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) pendingRequest.grant();
                }
                pendingRequest = null;
                break;
            case 2:
                // A code 2 denial is silent: nothing is loaded and nothing is shown.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.loadSiblingImages();
                }
                break;
            default:
                break;
        }
    }

    private static final class ActivityUriRequest implements GrantableRequest {

        /**
         * Weak so that the static pendingRequest does not keep a finished activity alive; grant
         * and proceed do nothing once the activity has been collected.
         */
        private final WeakReference<ImageSliderActivity> activityRef;
        private final Uri uri;

        private ActivityUriRequest(ImageSliderActivity activity, Uri uri) {
            activityRef = new WeakReference<ImageSliderActivity>(activity);
            this.uri = uri;
        }

        @Override
        public void proceed() {
            ImageSliderActivity activity = activityRef.get();
            if (activity == null) return;
            ActivityCompat.requestPermissions(activity, OPEN_IMAGE_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
        }

        @Override
        public void grant() {
            ImageSliderActivity activity = activityRef.get();
            if (activity == null) return;
            activity.loadImageFromUri(uri);
        }
    }
}
