package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished trim task to the presenter so it can report the outcome.
 */
final class TrimVideoContinuation implements Continuation {
    private final TrimVideoActivityPresenter presenter;

    TrimVideoContinuation(TrimVideoActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onTrimCompleted(task);
    }
}
