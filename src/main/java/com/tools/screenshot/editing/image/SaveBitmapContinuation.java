/*
 * Continuation that passes the completed save task to EditViewModel.onImageSaved, which posts the
 * task's result to the save-result LiveData.
 */
package com.tools.screenshot.editing.image;

import bolts.Continuation;
import bolts.Task;

final class SaveBitmapContinuation implements Continuation<SaveResult, Void> {

    private final EditViewModel viewModel;

    SaveBitmapContinuation(EditViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Void then(Task<SaveResult> task) throws Exception {
        return viewModel.onImageSaved(task);
    }
}
