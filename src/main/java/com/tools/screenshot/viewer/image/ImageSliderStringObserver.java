/*
 * Casts each observed value to a String path and hands it to ImageSliderActivity.addImageFromPath,
 * which adds that image to the slider.
 */
package com.tools.screenshot.viewer.image;

import android.arch.lifecycle.Observer;

final class ImageSliderStringObserver implements Observer {
    private final ImageSliderActivity activity;

    ImageSliderStringObserver(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        activity.addImageFromPath((String)value);
    }
}
