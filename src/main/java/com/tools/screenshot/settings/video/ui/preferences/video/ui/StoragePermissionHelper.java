/*
 * Gates the save-directory picker on the write-external-storage permission. If the permission is
 * already held, the fragment picks at once; otherwise a pending request holding the fragment and
 * path goes into a static field, and the permission is asked for with request code 9. The fragment
 * routes its permission result to onStoragePermissionResult, which runs that request's grant when
 * verifyPermissions accepts the results and then clears the field either way.
 */
package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.Manifest;
import android.app.Activity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class StoragePermissionHelper {

    private static final String[] storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Shared across fragments, and each new ask overwrites it, so only the latest pending request
     * can be granted.
     */
    private static GrantableRequest pendingRequest = null;

    static void requestStorageAccess(VideoOptionsSettingsFragment fragment, String filePath) {
        Activity activity = fragment.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            fragment.pickSaveDirectory(filePath);
        } else {
            pendingRequest = new PendingStorageRequest(fragment, filePath);
            PermissionUtils.requestPermissions(fragment, storagePermissions, 9);
        }

    }

    private static final class PendingStorageRequest implements GrantableRequest {

        /**
         * Held weakly so a waiting request does not keep its fragment alive; grant and proceed do
         * nothing once the fragment is gone.
         */
        private final WeakReference<VideoOptionsSettingsFragment> fragmentRef;
        private final String pickerFilePath;

        private PendingStorageRequest(VideoOptionsSettingsFragment fragment, String filePath) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.pickerFilePath = filePath;
        }

        @Override
        public void proceed() {
            VideoOptionsSettingsFragment settingsFragment = fragmentRef.get();
            if (settingsFragment != null) {
                PermissionUtils.requestPermissions(settingsFragment, storagePermissions, 9);
            }
        }

        @Override
        public void cancel() {
            return;
        }

        @Override
        public void grant() {
            VideoOptionsSettingsFragment settingsFragment = fragmentRef.get();
            if (settingsFragment != null) {
                settingsFragment.pickSaveDirectory(pickerFilePath);
            }
        }
    }

    static void onStoragePermissionResult(VideoOptionsSettingsFragment fragment, int requestCode, int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used in both requestPermissions calls above; results with
            // other codes are ignored and leave pendingRequest in place.
            case 9: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                }
                // Cleared on denial too, so a later result with no new request has nothing to run.
                pendingRequest = null;
                return;
            }
        }
    }
}
