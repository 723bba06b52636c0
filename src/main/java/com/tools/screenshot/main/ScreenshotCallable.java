package com.tools.screenshot.main;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.screenshot.screenshoter.Screenshoter;

import java.util.concurrent.Callable;

/**
 * Takes one screenshot with the given screenshoter; used to probe whether the device can capture.
 */
final class ScreenshotCallable implements Callable<Image> {

    private final Screenshoter screenshoter;

    private ScreenshotCallable(Screenshoter screenshoter) {
        this.screenshoter = screenshoter;
    }

    static Callable<Image> create(Screenshoter screenshoter) {
        return new ScreenshotCallable(screenshoter);
    }

    @Override
    public Image call() throws Exception {
        return screenshoter.takeScreenshot();
    }
}
