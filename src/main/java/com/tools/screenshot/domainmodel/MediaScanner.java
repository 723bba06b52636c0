package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import java.io.File;

/**
 * Tells the running screenshot service about the files the app writes itself, before their media
 * store rows appear, so that they are not taken for screenshots of the system.
 */
public class MediaScanner {
    private final ScreenshotManager screenshotManager;

    public MediaScanner(Context context, ScreenshotManager screenshotManager) {
        this.screenshotManager = screenshotManager;
    }

    void scan(File file) {
        screenshotManager.onFileWritten(file);
    }
}
