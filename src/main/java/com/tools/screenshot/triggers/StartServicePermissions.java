/*
 * Asks for write-storage permission on behalf of the start-service activity: if it is already
 * held, the granted callback runs at once, otherwise the system request goes out with code 6. The
 * activity must route its result to onWriteStoragePermissionResult, which calls the granted or
 * denied callback.
 */
package com.tools.screenshot.triggers;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class StartServicePermissions {

  private static final String[] writeStoragePermissions =
      {Manifest.permission.WRITE_EXTERNAL_STORAGE};

  static void requestWriteStoragePermission(StartServiceActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, writeStoragePermissions)) {
      target.onWriteStoragePermissionGranted();
    } else {
      ActivityCompat.requestPermissions(target, writeStoragePermissions, 6);
    }
  }

  static void onWriteStoragePermissionResult(StartServiceActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case 6:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.onWriteStoragePermissionGranted();
        } else {
          target.onWriteStoragePermissionDenied();
        }
        break;
      // Results for other request codes are ignored.
      default:
        break;
    }
  }

}
