/*
 * Callable that, when run, asks the presenter to save the bitmap it was built with, passes the
 * weakly held view along and returns whatever saveImage yields. The bitmap stays strongly
 * referenced for as long as this callable lives.
 */
package com.tools.screenshot.editing.video;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

final class MergedPreviewCallable implements Callable {
    private final Bitmap bitmap;
    private final WeakReference weakView;
    private final MergedImagesPreviewActivityPresenter presenter;

    MergedPreviewCallable(MergedImagesPreviewActivityPresenter presenter, Bitmap bitmap, WeakReference weakView) {
        this.presenter = presenter;
        this.bitmap = bitmap;
        this.weakView = weakView;
    }

    @Override
    public Object call() throws Exception {
        return presenter.saveImage(bitmap, weakView);
    }
}
