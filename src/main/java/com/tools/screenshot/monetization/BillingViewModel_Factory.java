/*
 * Creates BillingViewModel instances for dependency injection: get builds a new view model on
 * every call, fetching a context and a BillingHandler from their providers each time, and
 * newBillingViewModel calls the same constructor with values already in hand.
 */
package com.tools.screenshot.monetization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingViewModel_Factory implements Factory<BillingViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  public BillingViewModel_Factory(Provider<Context> contextProvider,
      Provider<BillingHandler> billingHandlerProvider) {
    this.contextProvider = contextProvider;
    this.billingHandlerProvider = billingHandlerProvider;
  }

  @Override
  public BillingViewModel get() {
    // The constructor registers each new view model with the handler returned by the provider.
    return new BillingViewModel(contextProvider.get(), billingHandlerProvider.get());
  }

  public static BillingViewModel_Factory create(Provider<Context> contextProvider,
      Provider<BillingHandler> billingHandlerProvider) {
    return new BillingViewModel_Factory(contextProvider, billingHandlerProvider);
  }

  public static BillingViewModel newBillingViewModel(Context context,
      BillingHandler billingHandler) {
    return new BillingViewModel(context, billingHandler);
  }
}
