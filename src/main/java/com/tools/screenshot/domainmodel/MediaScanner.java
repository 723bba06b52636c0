package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

/** Provided by {@link DomainModelModule}; nothing in the app asks it to scan. */
public class MediaScanner {
    public MediaScanner(Context context, ScreenshotManager screenshotManager) {
    }
}
