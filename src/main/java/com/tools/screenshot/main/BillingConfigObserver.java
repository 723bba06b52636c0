/*
 * Forwards each billing config emitted by a LiveData to the main activity, which passes it on to
 * show or hide the premium drawer entry; a null value is forwarded unchanged.
 */
package com.tools.screenshot.main;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;

import com.tools.screenshot.monetization.BillingConfig;

final class BillingConfigObserver implements Observer<BillingConfig> {

    private final MainActivity mainActivity;

    BillingConfigObserver(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onChanged(@Nullable BillingConfig billingConfig) {
        mainActivity.onBillingConfigChanged(billingConfig);
    }
}
