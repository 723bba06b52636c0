package com.tools.screenshot.screenshot.screenshoter;

import android.support.annotation.Nullable;

import com.tools.screenshot.domainmodel.Image;

/**
 * Takes one screenshot at a time. takeScreenshot blocks: call it off the main thread.
 */
public interface Screenshoter {

    @Nullable
    Image takeScreenshot() throws Exception;

    void destroy();

    /**
     * A captured image with the name of the trigger that asked for it.
     */
    final class Screenshot {
        public final Image image;
        public final String trigger;

        public Screenshot(Image image, String trigger) {
            this.image = image;
            this.trigger = trigger;
        }
    }
}
