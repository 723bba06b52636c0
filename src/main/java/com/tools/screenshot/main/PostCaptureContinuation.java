/*
 * Last step of the capture check: passes the boolean result task to
 * MainViewModel.applyCaptureResult, which stores it in the device config and publishes it.
 */
package com.tools.screenshot.main;

import bolts.Continuation;
import bolts.Task;

final class PostCaptureContinuation implements Continuation<Boolean, Object> {

    private final MainViewModel viewModel;

    PostCaptureContinuation(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object then(Task<Boolean> task) throws Exception {
        return viewModel.applyCaptureResult(task);
    }
}
