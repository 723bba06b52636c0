/*
 * Runs after SaveVideoCallable on the UI thread, as RecordingSession schedules it: a non-null
 * Video gives the saved toast, null gives the failure toast, and it returns null since nothing
 * follows.
 */
package com.tools.screenshot.recorder;

import android.content.Context;

import com.tools.screenshot.R;
import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.utils.ToastUtils;

import bolts.Continuation;
import bolts.Task;

/**
 * Tells on the UI thread whether the recording was saved.
 */
final class SaveVideoContinuation implements Continuation<Video, Void> {

    private final Context context;

    SaveVideoContinuation(Context context) {
        this.context = context;
    }

    @Override
    public Void then(Task<Video> task) {
        ToastUtils.showShortToast(context, task.getResult() != null ? R.string.saved_successfully : R.string.recording_failed);
        return null;
    }
}
