/*
 * Relays each billing configuration change to the browser activity together with the saved
 * instance state held since creation, so the activity can finish starting up.
 */
package com.tools.screenshot.browser;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.tools.screenshot.monetization.BillingConfig;

final class BillingObserver implements Observer {
    private final BrowserActivity activity;
    private final Bundle savedState;

    BillingObserver(BrowserActivity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public void onChanged(@Nullable Object billingConfig) {
        // A null value still reaches the activity, which treats it as a non-premium user.
        activity.onBillingConfigChanged(savedState, (BillingConfig) billingConfig);
    }
}
