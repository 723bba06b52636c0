package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

import java.lang.ref.WeakReference;

/**
 * Hands the finished video merge task and the weakly held view to the presenter's
 * onItemLoaded.
 */
final class VideoMergeContinuation implements Continuation {
    private final WeakReference weakView;
    private final MergeVideosActivityPresenter presenter;

    VideoMergeContinuation(MergeVideosActivityPresenter presenter, WeakReference weakView) {
        this.presenter = presenter;
        this.weakView = weakView;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onItemLoaded(weakView, task);
    }
}
