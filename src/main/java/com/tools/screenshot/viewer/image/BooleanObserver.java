/*
 * Relays each observed Boolean to ImageSliderActivity.onRenameConfirmed, so whatever is observed
 * must emit Booleans for the cast to hold.
 */
package com.tools.screenshot.viewer.image;

import android.arch.lifecycle.Observer;

final class BooleanObserver implements Observer {
    private final ImageSliderActivity activity;

    BooleanObserver(ImageSliderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        activity.onRenameConfirmed((Boolean)o);
    }
}
