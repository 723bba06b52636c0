/*
 * Runs a Function through SettingsActivity.onCameraPermissionGranted once the camera permission is
 * held. If the permission is already held, the callback runs at once. Otherwise a request is
 * parked in a static slot and the system dialog is opened with request code 5. The activity must
 * then pass the result to handlePermissionResult, which grants on success and clears the slot.
 */
package com.tools.screenshot.settings.ui;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class CameraPermissionHelper {

	private static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};

	/**
	 * Holds the activity weakly so the static pendingRequest does not keep it alive; proceed and
	 * grant do nothing once it has been collected.
	 */
	private static final class CameraPermissionRequest implements GrantableRequest {
		private final WeakReference<SettingsActivity> activityRef;
		private final Function function;

		private CameraPermissionRequest(SettingsActivity activity, Function function) {
			activityRef = new WeakReference<>(activity);
			this.function = function;
		}

		@Override
		public void proceed() {
			SettingsActivity activity = activityRef.get();
			if (activity != null) {
				ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 5);
			}
		}

		@Override
		public void cancel() {
		}

		@Override
		public void grant() {
			SettingsActivity activity = activityRef.get();
			if (activity != null) {
				activity.onCameraPermissionGranted(function);
			}
		}
	}

	/**
	 * One waiting request at most: a second call before the result arrives replaces the first.
	 */
	private static GrantableRequest pendingRequest;

	static void requestCameraPermission(SettingsActivity activity, Function function) {
		if (PermissionUtils.hasSelfPermissions(activity, CAMERA_PERMISSIONS)) {
			activity.onCameraPermissionGranted(function);
		} else {
			pendingRequest = new CameraPermissionRequest(activity, function);
			ActivityCompat.requestPermissions(activity, CAMERA_PERMISSIONS, 5);
		}
	}

	static void handlePermissionResult(SettingsActivity activity, int requestCode, int[]
			grantResults) {
		switch (requestCode) {
			// This must match the code used in requestCameraPermission; results with any other
			// code leave pendingRequest untouched.
			case 5:
				if (PermissionUtils.verifyPermissions(grantResults) && pendingRequest != null) {
					pendingRequest.grant();
				}
				// Cleared whether or not the permission was granted, so a denied request can never
				// fire later.
				pendingRequest = null;
				break;
		}
	}
}
