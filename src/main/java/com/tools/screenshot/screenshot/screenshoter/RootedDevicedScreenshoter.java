/*
 * Takes a screenshot by running screencap as root into a fixed PNG in the cache folder, which each
 * call overwrites. destroy deletes that file.
 */
package com.tools.screenshot.screenshot.screenshoter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;

import java.io.File;

/**
 * Captures with the system's screencap tool through root, for devices without MediaProjection.
 */
public class RootedDevicedScreenshoter implements Screenshoter {

    private final File file;

    public RootedDevicedScreenshoter(Context context) {
        this.file = new File(context.getCacheDir(), "root_screenshot.png");
    }

    @Nullable
    @Override
    public Image takeScreenshot() throws Exception {
        Process process = Runtime.getRuntime().exec(new String[]{"su", "-c", "screencap -p " + file.getAbsolutePath()});
        // waitFor blocks until the command ends. Success needs exit code 0 and a non-empty file;
        // otherwise the method returns null.
        boolean done = process.waitFor() == 0 && file.length() > 0;
        return done ? new Image(file.getAbsolutePath()) : null;
    }

    @Override
    public void destroy() {
        //noinspection ResultOfMethodCallIgnored
        file.delete();
    }
}
