/*
 * The background task body for a capture: call hands the bitmap to the presenter's saveImage,
 * which stores it, recycles it and returns the saved Image.
 */
package com.tools.screenshot.browser;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class CaptureCallable implements Callable{
    private final BrowserActivityPresenter presenter;
    private final Bitmap bitmap;

    CaptureCallable(BrowserActivityPresenter presenter, Bitmap bitmap) {
        this.presenter = presenter;
        this.bitmap = bitmap;
    }

    @Override
    public Object call() throws Exception {
        return presenter.saveImage(bitmap);
    }
}
