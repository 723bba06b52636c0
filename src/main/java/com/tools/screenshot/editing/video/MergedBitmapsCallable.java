/*
 * Lets the preview presenter's renderBitmaps run as a Callable with a fixed target size. The
 * presenter is held strongly, and the activity only through the weak reference passed on, so the
 * callable itself does not keep the activity alive.
 */
package com.tools.screenshot.editing.video;

import android.app.Activity;
import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Background body of the preview's bitmap rendering.
 */
final class MergedBitmapsCallable implements Callable<Bitmap[]> {

    private final MergedImagesPreviewActivityPresenter presenter;
    private final WeakReference<Activity> reference;
    private final int width;
    private final int height;

    MergedBitmapsCallable(MergedImagesPreviewActivityPresenter presenter,
            WeakReference<Activity> reference, int width, int height) {
        this.presenter = presenter;
        this.reference = reference;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap[] call() throws Exception {
        return presenter.renderBitmaps(reference, width, height);
    }
}
