/*
 * Runs a Callable producing an OperationResult behind a blocking progress dialog, then reports it.
 * The callable runs on a Bolts background thread, and the continuation runs on the UI thread. If
 * the activity is no longer active, the continuation does nothing. Otherwise it dismisses the
 * dialog and toasts the result message, or a generic failure message when there is no result. It
 * finishes the activity only on success.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import ab.utils.ActivityUtils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import bolts.Task;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ToastUtils;

import java.util.concurrent.Callable;

/**
 * Runs a save task behind a progress dialog; on success tells so and finishes the activity.
 */
public class TaskExecutorDialog {

    public static class OperationResult {
        final boolean success;
        @StringRes
        final int message;

        OperationResult(boolean success, @StringRes int message) {
            this.success = success;
            this.message = message;
        }
    }

    /**
     * A non-null image means success with the saved message, and null means failure with the
     * failure message.
     */
    public static OperationResult createImageResult(@Nullable Image image) {
        return new OperationResult(image != null,
                image != null ? R.string.image_saved : R.string.failed_to_save_image);
    }

    public static OperationResult createVideoResult(@Nullable Video video) {
        return new OperationResult(video != null,
                video != null ? R.string.video_saved : R.string.failed_to_save_video);
    }

    @SuppressWarnings("deprecation")
    public static void execute(final Activity activity, Callable<OperationResult> callable) {
        // The dialog is indeterminate and cannot be cancelled, so the user waits until the task
        // completes.
        final ProgressDialog dialog = ProgressDialog.show(activity, null,
                activity.getString(R.string.please_wait), true, false);
        Task.callInBackground(callable).continueWith(task -> {
            if (ActivityUtils.isActive(activity)) {
                dialog.dismiss();
                // If the callable threw, the task is faulted and getResult is null, which leads to
                // the generic failure toast.
                OperationResult result = task.getResult();
                ToastUtils.showShortToast(activity, result != null ? result.message : R.string.operation_failed);
                if (result != null && result.success) {
                    activity.finish();
                }
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }
}
