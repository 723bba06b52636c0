/*
 * Wraps a single trim request so it can run as a Callable. It stores the presenter, context,
 * video, whole-second bounds and save mode. When called, it delegates to presenter.trimVideo on
 * whatever thread runs it. The OperationResult from the presenter is returned unchanged.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;
import com.tools.screenshot.helpers.ui.dialogs.TaskExecutorDialog;

import java.util.concurrent.Callable;

/**
 * Background body of TrimVideoActivityPresenter.trim.
 */
final class TrimVideoCallable implements Callable<TaskExecutorDialog.OperationResult> {

    private final TrimVideoActivityPresenter presenter;
    private final Context context;
    private final Video video;
    /**
     * Start and stop are whole seconds, so any fraction is lost before the trim.
     */
    private final long startSeconds;
    private final long stopSeconds;
    /**
     * Passed to trimVideo as is; what it changes is decided there.
     */
    private final boolean saveNew;

    TrimVideoCallable(TrimVideoActivityPresenter presenter, Context context, Video video,
            long startSeconds, long stopSeconds, boolean saveNew) {
        this.presenter = presenter;
        this.context = context;
        this.video = video;
        this.startSeconds = startSeconds;
        this.stopSeconds = stopSeconds;
        this.saveNew = saveNew;
    }

    @Override
    public TaskExecutorDialog.OperationResult call() throws Exception {
        return presenter.trimVideo(context, video, startSeconds, stopSeconds, saveNew);
    }
}
