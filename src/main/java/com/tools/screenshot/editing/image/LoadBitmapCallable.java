/*
 * Wraps EditViewModel.loadBitmapSync with a fixed path and size so it can run as a Callable. The
 * load happens on whichever thread calls call, and the view model is held strongly until then.
 */
package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

/**
 * Background body of EditViewModel.loadBitmap.
 */
final class LoadBitmapCallable implements Callable<Bitmap> {

    private final EditViewModel viewModel;
    private final String path;
    private final int width;
    private final int height;

    LoadBitmapCallable(EditViewModel viewModel, String path, int width, int height) {
        this.viewModel = viewModel;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    @Override
    public Bitmap call() throws Exception {
        return viewModel.loadBitmapSync(path, width, height);
    }
}
