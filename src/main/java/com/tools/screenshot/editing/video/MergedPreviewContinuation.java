package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

/**
 * Passes the finished render task and the flag, unchanged, to the presenter's onBitmapsLoaded.
 */
final class MergedPreviewContinuation implements Continuation {
    private final boolean landscape;
    private final MergedImagesPreviewActivityPresenter presenter;

    MergedPreviewContinuation(MergedImagesPreviewActivityPresenter presenter, boolean landscape) {
        this.presenter = presenter;
        this.landscape = landscape;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onBitmapsLoaded(landscape, task);
    }
}
