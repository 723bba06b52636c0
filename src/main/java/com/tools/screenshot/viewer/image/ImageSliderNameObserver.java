/*
 * Treats each observed value as a path string and asks ImageSliderActivity to drop that image
 * through removeImageFromPath.
 */
package com.tools.screenshot.viewer.image;

import android.arch.lifecycle.Observer;

final class ImageSliderNameObserver implements Observer {
    private final ImageSliderActivity activity;

    ImageSliderNameObserver(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.removeImageFromPath((String)o);
    }
}
