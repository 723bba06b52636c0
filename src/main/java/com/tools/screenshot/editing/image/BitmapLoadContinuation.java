/*
 * Bolts continuation that hands the finished background bitmap-load task to
 * EditViewModel.onBitmapLoaded, which posts the task's result to the bitmap LiveData.
 */
package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

final class BitmapLoadContinuation implements Continuation<Bitmap, Void> {

    private final EditViewModel viewModel;

    BitmapLoadContinuation(EditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Void then(Task<Bitmap> task) throws Exception {
        return viewModel.onBitmapLoaded(task);
    }
}
