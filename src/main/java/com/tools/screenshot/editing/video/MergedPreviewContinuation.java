package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished render task and the flag, unchanged, to the presenter's onBitmapsLoaded.
 */
final class MergedPreviewContinuation implements Continuation {
    private final boolean flag;
    private final MergedImagesPreviewActivityPresenter presenter;

    MergedPreviewContinuation(MergedImagesPreviewActivityPresenter presenter, boolean flag) {
        this.presenter = presenter;
        this.flag = flag;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onBitmapsLoaded(flag, task);
    }
}
