/*
 * Callbacks the browser presenter drives: page load progress and lifecycle, each flagged with
 * whether a capture is waiting on it, then the capture's failure or a share intent.
 */
package com.tools.screenshot.browser;

import android.content.Intent;
import android.support.annotation.NonNull;

/**
 * What the browser presenter shows on its screen.
 */
public interface BrowserView {

    void updateProgress(int progress);

    void showCaptureFailedMessage();

    void showHideProgressDialog(boolean show);

    void onImageSaved(@NonNull Intent shareIntent);

    void onPageLoadStarted(boolean waitingForCapture);

    void onPageLoadFinished(boolean waitingForCapture);
}
