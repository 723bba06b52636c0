/*
 * Builds BillingHandler instances from a Context provider: get constructs a new handler on every
 * call with a freshly fetched context, while newBillingHandler does the same with a context the
 * caller already has.
 */
package com.tools.screenshot.monetization;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingHandler_Factory implements Factory<BillingHandler> {
  private final Provider<Context> contextProvider;

  public BillingHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingHandler get() {
    return new BillingHandler(contextProvider.get());
  }

  public static BillingHandler_Factory create(Provider<Context> contextProvider) {
    return new BillingHandler_Factory(contextProvider);
  }

  public static BillingHandler newBillingHandler(Context context) {
    return new BillingHandler(context);
  }
}
