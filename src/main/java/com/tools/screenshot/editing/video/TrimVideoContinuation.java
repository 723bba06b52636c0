package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished video load task to the presenter so it can set up the view.
 */
final class TrimVideoContinuation implements Continuation {
    private final TrimVideoActivityPresenter presenter;

    TrimVideoContinuation(TrimVideoActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onVideoLoaded(task);
    }
}
