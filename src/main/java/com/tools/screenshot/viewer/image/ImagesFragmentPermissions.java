/*
 * Loads the fragment's images only when read and write external storage are granted, and otherwise
 * asks through the fragment itself with request code 3. The fragment must forward its result to
 * onRequestPermissionsResult, which loads on a grant and shows the denial message on refusal.
 */
package com.tools.screenshot.viewer.image;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class ImagesFragmentPermissions {
    private static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE,
                                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,};

    static void checkStoragePermission(ImagesFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), STORAGE_PERMISSIONS)) {
            fragment.loadImages();
        } else {
            fragment.requestPermissions(STORAGE_PERMISSIONS, 3);
        }
    }

    /**
     * Other request codes are ignored, so the fragment's callback can also carry results for
     * unrelated requests.
     */
    static void onRequestPermissionsResult(ImagesFragment fragment, int requestCode,
                                                   int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    fragment.loadImages();
                } else {
                    fragment.showPermissionDenied();
                }
                break;
            default:
                break;
        }
    }
}
