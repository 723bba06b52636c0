/*
 * Owns one lazily created BillingProcessor and a list of listeners; the processor's events arrive
 * through eventsListener and are passed on to each registered listener. A caller adds listeners,
 * calls initialize, may then purchase and route activity results here, and calls release at the
 * end. Release drops both the processor and the listeners.
 */
package com.tools.screenshot.monetization;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.Constants;
import com.tools.screenshot.di.AppComponentFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Wraps the in-app billing processor for the premium product. Without a store on the device it
 * answers with an error, so the user stays non-premium.
 */
public class BillingHandler {

    private static final String LICENSE_KEY = "YOUR_LICENSE_KEY";

    private final Context context;
    private final List<BillingListener> listeners = new ArrayList<>();
    final BillingEventsListener eventsListener;
    private BillingProcessor billingProcessor;

    @Inject
    public BillingHandler(Context context) {
        this.context = context;
        // The events listener is built before injection so it can call back into this handler;
        // injection supplies its product id, which isPremiumUser reads.
        eventsListener = new BillingEventsListener(this);
        AppComponentFactory.create(context).inject(eventsListener);
    }

    void addListener(BillingListener listener) {
        listeners.add(listener);
    }

    /**
     * Ends in {@link BillingListener#onBillingInitialized} or {@link BillingListener#onBillingError}.
     */
    void initialize() {
        // Without the billing service no processor is created, so purchase and
        // handleActivityResult then return false.
        if (!BillingProcessor.isIabServiceAvailable(context)) {
            onError(Constants.BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
            return;
        }
        // The processor survives repeated initialize calls and is recreated only after release.
        if (billingProcessor == null) {
            billingProcessor = BillingProcessor.newBillingProcessor(context, LICENSE_KEY, eventsListener);
        }
        billingProcessor.initialize();
    }

    boolean isPremiumUser() {
        // False until the processor exists and has finished initializing.
        return billingProcessor != null && billingProcessor.isInitialized()
                && billingProcessor.isPurchased(eventsListener.skuProvider);
    }

    boolean purchase(Activity activity, String sku) {
        return billingProcessor != null && billingProcessor.purchase(activity, sku);
    }

    boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return billingProcessor != null && billingProcessor.handleActivityResult(requestCode, resultCode, data);
    }

    void release() {
        if (billingProcessor != null) {
            billingProcessor.release();
            billingProcessor = null;
        }
        listeners.clear();
    }

    /**
     * Reached from the processor's initialized callback, so billingProcessor is set here.
     */
    final void onProcessorInitialized() {
        BillingConfig config = new BillingConfig(isPremiumUser(), billingProcessor.isOneTimePurchaseSupported());
        // Iterating over a copy lets a listener add or remove listeners inside its callback
        // without a ConcurrentModificationException.
        for (BillingListener listener : new ArrayList<>(listeners)) {
            listener.onBillingInitialized(config);
        }
    }

    final void onError(int errorCode, Throwable error) {
        for (BillingListener listener : new ArrayList<>(listeners)) {
            listener.onBillingError(errorCode, error);
        }
    }

    final void onPremiumPurchased() {
        for (BillingListener listener : new ArrayList<>(listeners)) {
            listener.onBecomingPremiumMember();
        }
    }
}
