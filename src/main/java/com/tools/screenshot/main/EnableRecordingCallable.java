/*
 * Background job that MainViewModel runs on Lollipop and above to mark the device config as able
 * to record and capture.
 */
package com.tools.screenshot.main;

import java.util.concurrent.Callable;

final class EnableRecordingCallable implements Callable {

    private final MainViewModel viewModel;

    EnableRecordingCallable(MainViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object call() throws Exception {
        return viewModel.enableRecordingAndCapture();
    }
}
