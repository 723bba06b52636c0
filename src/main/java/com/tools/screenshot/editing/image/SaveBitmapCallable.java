/*
 * Background job for EditViewModel.saveBitmapAsync that captures the bitmap and old path when the
 * task is submitted and, when Bolts runs it, returns the view model's save-and-delete result or
 * lets its exception fail the task.
 */
package com.tools.screenshot.editing.image;

import android.graphics.Bitmap;

import java.util.concurrent.Callable;

final class SaveBitmapCallable implements Callable<SaveResult> {

    private final EditViewModel viewModel;
    private final Bitmap bitmap;
    private final String oldPath;

    SaveBitmapCallable(EditViewModel viewModel, Bitmap bitmap, String oldPath) {
        this.viewModel = viewModel;
        this.bitmap = bitmap;
        this.oldPath = oldPath;
    }

    @Override
    public SaveResult call() throws Exception {
        return viewModel.saveBitmapAndDeleteOld(bitmap, oldPath);
    }
}
