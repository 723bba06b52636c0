/*
 * Casts each observed value to BillingConfig and hands it to ImagesFragment.handleBillingConfig;
 * any other value type throws ClassCastException at the cast.
 */
package com.tools.screenshot.viewer.image;

import android.arch.lifecycle.Observer;

import com.tools.screenshot.monetization.BillingConfig;

final class ImagesFragmentBillingObserver implements Observer {

    private final ImagesFragment fragment;

    ImagesFragmentBillingObserver(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        fragment.handleBillingConfig((BillingConfig)o);
    }
}
