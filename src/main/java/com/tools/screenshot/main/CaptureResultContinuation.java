/*
 * Bolts continuation that turns a finished capture task into a yes/no answer by calling
 * MainViewModel.resolveCaptureResult, passing the same callable so that an interrupted capture can
 * be run once more.
 */
package com.tools.screenshot.main;

import bolts.Continuation;
import bolts.Task;

import com.tools.screenshot.domainmodel.Image;

import java.util.concurrent.Callable;

final class CaptureResultContinuation implements Continuation<Image, Boolean> {

    private final Callable callable;

    CaptureResultContinuation(Callable callable) {
        this.callable = callable;
    }

    @Override
    public Boolean then(Task<Image> task) throws Exception {
        return MainViewModel.resolveCaptureResult(callable, task);
    }
}
