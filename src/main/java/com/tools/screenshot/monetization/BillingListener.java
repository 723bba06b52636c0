/*
 * Callbacks that a BillingHandler passes to each registered listener: initialization with its
 * config, errors with a cause that may be null, and a premium purchase.
 */
package com.tools.screenshot.monetization;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Callbacks of a {@link BillingHandler}.
 */
public interface BillingListener {

    void onBillingInitialized(@NonNull BillingConfig billingConfig);

    void onBillingError(int errorCode, @Nullable Throwable error);

    void onBecomingPremiumMember();
}
