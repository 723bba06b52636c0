/*
 * Runs the start or stop toggle only once WRITE_EXTERNAL_STORAGE is granted. With the permission
 * already held, toggleWithPermission calls the activity at once. Otherwise it stores a
 * PendingToggleRequest and asks the system. The activity forwards the answer to
 * onPermissionsResult, which on success runs the stored request through grant and otherwise calls
 * onStoragePermissionDenied. The pending request lives in static state, so at most one toggle
 * waits at a time, and a newer call replaces an older one.
 */
package com.tools.screenshot.widget;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ScreenshotPermissionHelper
{
    /**
     * Holds the single permission both the request and the check use; the result check verifies
     * grantResults in the order of this array.
     */
    private static final String[] storagePermissions = new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Shared by every activity instance and set only in toggleWithPermission; onPermissionsResult
     * clears it after each result for request code 7.
     */
    private static GrantableRequest pendingRequest;

    static void toggleWithPermission(ToggleScreenshotServiceActivity activity, boolean startService)
    {
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions))
        {
            activity.toggleService(startService);
        }
        else
        {
            pendingRequest = new PendingToggleRequest(activity, startService);
            // Request code 7 must match the case in onPermissionsResult and the code in proceed,
            // or the result is ignored and the request stays pending.
            ActivityCompat.requestPermissions(activity, storagePermissions, 7);
        }
    }

    static void onPermissionsResult(ToggleScreenshotServiceActivity activity, int requestCode, int[] grantResults)
    {
        switch (requestCode)
        {
            case 7:
            {
                // verifyPermissions checks grantResults; for example, the single-entry array
                // {PERMISSION_GRANTED} leads to grant, while a denial leads to
                // onStoragePermissionDenied.
                if (PermissionUtils.verifyPermissions(grantResults))
                {
                    // The pending request can be null, for example after the static field has been
                    // reset while the permission dialog was open; in that case a grant does
                    // nothing.
                    if (pendingRequest != null)
                    {
                        pendingRequest.grant();
                    }
                }
                else
                {
                    activity.onStoragePermissionDenied();
                }
                // Cleared on both grant and denial, so a later result with code 7 cannot replay a
                // stale toggle.
                pendingRequest = null;
                break;
            }
        }
    }

    /**
     * Holds a pending request to start or stop the screenshot service
     */
    private static final class PendingToggleRequest implements GrantableRequest
    {
        /**
         * A weak reference, so the static pendingRequest does not keep a finished activity
         * reachable; each callback below does nothing once the activity has been collected.
         */
        private final WeakReference<ToggleScreenshotServiceActivity> activityRef;
        private final boolean startService;

        private PendingToggleRequest(ToggleScreenshotServiceActivity activity, boolean startService)
        {
            this.activityRef = new WeakReference<>(activity);
            this.startService = startService;
        }

        @Override
        public void proceed()
        {
            // Asks for the permission again under the same code 7, so the answer returns through
            // onPermissionsResult.
            ToggleScreenshotServiceActivity toggleScreenshotServiceActivity = activityRef.get();
            if (toggleScreenshotServiceActivity != null)
            {
                ActivityCompat.requestPermissions(toggleScreenshotServiceActivity, storagePermissions, 7);
            }
        }

        @Override
        public void cancel()
        {
            ToggleScreenshotServiceActivity toggleScreenshotServiceActivity = activityRef.get();
            if (toggleScreenshotServiceActivity != null)
            {
                toggleScreenshotServiceActivity.onStoragePermissionDenied();
            }
        }

        @Override
        public void grant()
        {
            ToggleScreenshotServiceActivity toggleScreenshotServiceActivity = activityRef.get();
            if (toggleScreenshotServiceActivity != null)
            {
                // Re-enters the activity with the startService flag captured when the request was
                // created.
                toggleScreenshotServiceActivity.toggleService(startService);
            }
        }
    }
}
