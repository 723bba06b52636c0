package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;

import com.tools.screenshot.ui.common.Function;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Helper which requests the record audio permission for {@link VideoSettingsActivity}.
 */
final class RecordAudioPermissionHelper {

    /**
     * Request code of the record audio permission request.
     */
    private static final int REQUEST_RECORD_AUDIO = 10;
    /**
     * Permission to record audio.
     */
    private static final String PERMISSION = "android.permission.RECORD_AUDIO";
    /**
     * All required permissions.
     */
    private static final String[] permissions = new String[]{
            PERMISSION
    };
    /**
     * Pending permission request, represented by a special implementation
     * of {@link GrantableRequest}
     */
    @Nullable
    private static GrantableRequest pendingRequest = null;

    /**
     * Method which used to request audio permission. In case if it already granted
     * the function will be applied, otherwise {@link PendingPermissionRequest} will
     * be stored and the permission will be requested.
     * @param activity to track which one requests audio permission.
     * @param function function to execute as soon as permission granted.
     */
    static void requestAudioPermission(
            @NonNull final VideoSettingsActivity activity,
            @NonNull final Function function
    ) {
        // With the permission already held, the function runs at once and nothing is stored as
        // pending.
        if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
            activity.onRecordAudioPermissionGranted(function);
        } else {
            // Only one request is kept at a time; a second call before the result arrives replaces
            // the earlier function, which then never runs.
            pendingRequest = new PendingPermissionRequest(activity, function);
            // The result comes back through the activity, which has to forward it to
            // onRequestPermissionsResult here with this same request code.
            ActivityCompat.requestPermissions(activity, permissions, REQUEST_RECORD_AUDIO);
        }
    }

    /**
     * Callback for {@link VideoSettingsActivity} which should be passed the result of a
     * permission request. If {@link PermissionUtils#verifyPermissions(int...)} confirms the
     * permission the pending request will be granted, in any case the request is removed.
     * @param requestCode of request.
     * @param grantResults results of grants.
     * @param activity to track which one requests audio permission.
     */
    static void onRequestPermissionsResult(
            @NonNull final VideoSettingsActivity activity,
            final int requestCode,
            @NonNull final int[] grantResults
    ) {
        // Results with any other request code are ignored and leave a pending request in place.
        switch (requestCode) {
            case REQUEST_RECORD_AUDIO:
                // An empty grantResults array counts as not granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingRequest != null) {
                        pendingRequest.grant();
                    }
                }
                // Cleared on grant and denial alike, so a later result with the same code cannot
                // run the function again.
                pendingRequest = null;
                break;
        }
    }

    /**
     * Implementation of {@link GrantableRequest} which holds
     * a weak reference to {@link VideoSettingsActivity} and runs
     * the given {@link Function} on it when granted.
     */
    private static final class PendingPermissionRequest implements GrantableRequest {

        @NonNull
        private final WeakReference<VideoSettingsActivity> activityRef;
        @NonNull
        private final Function function;

        private PendingPermissionRequest(
                @NonNull final VideoSettingsActivity activity,
                @NonNull final Function function
        ) {
            // The request is held in a static field, so only a weak reference to the activity is
            // kept; if the activity is gone, grant and proceed do nothing.
            this.activityRef = new WeakReference<>(activity);
            this.function = function;
        }

        @Override
        public void proceed() {
            final VideoSettingsActivity activity = activityRef.get();
            if (activity != null) {
                // Asks again with the same request code, so the result is routed back through
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity, permissions, REQUEST_RECORD_AUDIO);
            }
        }

        @Override
        public void cancel() {
            // Nothing to do.
        }

        @Override
        public void grant() {
            final VideoSettingsActivity activity = activityRef.get();
            if (activity != null) {
                activity.onRecordAudioPermissionGranted(function);
            }
        }
    }
}
