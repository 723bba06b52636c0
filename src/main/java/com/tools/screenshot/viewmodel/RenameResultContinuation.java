/*
 * A continuation that passes the finished rename task to the view model, which posts the outcome,
 * and returns the view model's null result.
 */
package com.tools.screenshot.viewmodel;

import bolts.Continuation;
import bolts.Task;

final class RenameResultContinuation implements Continuation {

    private final RenameFileViewModel viewModel;

    RenameResultContinuation(RenameFileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object then(Task task) throws Exception {
        return viewModel.onRenameResult(task);
    }
}
