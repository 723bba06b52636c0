/*
 * Requests read and write storage permissions from the triggers fragment: when both are held,
 * onStoragePermissionGranted runs immediately, otherwise the fragment requests them with code 8
 * and must route its result to onStoragePermissionResult.
 */
package com.tools.screenshot.triggers;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class StoragePermissions {

  private static final String[] storagePermissions = {Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.WRITE_EXTERNAL_STORAGE};

  static void requestStoragePermissions(TriggersFragment target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), storagePermissions)) {
      target.onStoragePermissionGranted();
    } else {
      target.requestPermissions(storagePermissions, 8);
    }
  }

  static void onStoragePermissionResult(TriggersFragment target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 8:
        // A refusal calls nothing back, unlike the start-service flow, which has a denied
        // callback.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onStoragePermissionGranted();
        }
        break;
      default:
        break;
    }
  }
}
