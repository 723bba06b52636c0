/*
 * Bolts continuation that passes the weakly held view and the finished load task to the
 * presenter's onItemLoaded and returns its result. Because it holds the view through a
 * WeakReference, this object does not keep the view alive.
 */
package com.tools.screenshot.editing.video;

import bolts.Continuation;
import bolts.Task;

import java.lang.ref.WeakReference;

final class ImageMergeContinuation implements Continuation {
    private final MergeImagesActivityPresenter presenter;
    private final WeakReference weakView;

    ImageMergeContinuation(MergeImagesActivityPresenter presenter, WeakReference weakView) {
        this.presenter = presenter;
        this.weakView = weakView;
    }

    @Override
    public Object then(Task task) throws Exception {
        return presenter.onItemLoaded(weakView, task);
    }
}
