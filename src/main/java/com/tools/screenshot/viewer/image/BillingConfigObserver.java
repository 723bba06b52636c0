/*
 * Passes every value the raw Observer receives to ImageSliderActivity.setupAds, so ad setup runs
 * again on each billing config change.
 */
package com.tools.screenshot.viewer.image;

import android.arch.lifecycle.Observer;

import com.tools.screenshot.monetization.BillingConfig;

final class BillingConfigObserver implements Observer {
    private final ImageSliderActivity activity;

    BillingConfigObserver(ImageSliderActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onChanged(Object o) {
        // A value that is not a BillingConfig fails here with ClassCastException.
        BillingConfig config = (BillingConfig)o;
        activity.setupAds(config);
    }
}
