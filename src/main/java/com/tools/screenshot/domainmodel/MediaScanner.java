package com.tools.screenshot.domainmodel;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

/**
 * Hands files the app wrote to the system media scanner.
 */
public class MediaScanner {
    private final Context context;

    public MediaScanner(Context context, ScreenshotManager screenshotManager) {
        this.context = context.getApplicationContext();
    }

    public void scan(String... paths) {
        MediaScannerConnection.scanFile(context, paths, null, null);
    }
}
