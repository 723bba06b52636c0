package com.tools.screenshot.triggers;

import android.support.annotation.NonNull;

/**
 * A trigger that runs inside the screenshot service and asks it to capture or record.
 */
public interface ScreenshotTrigger {
    void start(@NonNull TriggerOverlayManager.Listener listener);

    void stop();
}
