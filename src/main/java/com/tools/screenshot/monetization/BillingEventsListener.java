/*
 * Adapter from the processor's IBillingHandler callbacks to the owning BillingHandler: errors and
 * initialization are forwarded as they are, and a restored history is only logged.
 */
package com.tools.screenshot.monetization;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Hands the billing processor's events to its {@link BillingHandler}; only the premium product
 * counts as a premium purchase.
 */
public class BillingEventsListener implements BillingProcessor.IBillingHandler {

    /**
     * Holds the premium product id; it is filled by the injection in BillingHandler's constructor
     * and is null until then.
     */
    @Inject
    String skuProvider;
    private final BillingHandler billingHandler;

    BillingEventsListener(BillingHandler billingHandler) {
        this.billingHandler = billingHandler;
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        Timber.i("purchased %s", productId);
        // A purchase of any other product is only logged; equals on the stored id also yields
        // false for a null productId.
        if (skuProvider.equals(productId)) {
            billingHandler.onPremiumPurchased();
        }
    }

    @Override
    public void onPurchaseHistoryRestored() {
        Timber.i("purchase history restored");
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        billingHandler.onError(errorCode, error);
    }

    @Override
    public void onBillingInitialized() {
        billingHandler.onProcessorInitialized();
    }
}
