/*
 * Sends a click on the failed-capture snackbar's retry action back to the activity, which starts a
 * new capture.
 */
package com.tools.screenshot.browser;

import android.view.View;

final class CaptureClickListener implements View.OnClickListener {
    private final BrowserActivity activity;

    CaptureClickListener(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onCaptureClick(v);
    }
}
