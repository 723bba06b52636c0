package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished save task and the flag, unchanged, to the presenter's onSaveCompleted.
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
        return presenter.onSaveCompleted(flag, task);
    }
}
