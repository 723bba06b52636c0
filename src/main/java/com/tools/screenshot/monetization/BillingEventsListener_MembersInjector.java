/*
 * Sets the sku string on a BillingEventsListener: injectMembers fetches one value from the
 * provider per call and passes it to the static setter, which stores it in the listener's
 * skuProvider field.
 */
package com.tools.screenshot.monetization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingEventsListener_MembersInjector implements MembersInjector<BillingEventsListener> {
  private final Provider<String> skuProvider;

  public BillingEventsListener_MembersInjector(Provider<String> skuProvider) {
    this.skuProvider = skuProvider;
  }

  public static MembersInjector<BillingEventsListener> create(Provider<String> skuProvider) {
    return new BillingEventsListener_MembersInjector(skuProvider);
  }

  @Override
  public void injectMembers(BillingEventsListener instance) {
    injectSku(instance, skuProvider.get());
  }

  public static void injectSku(BillingEventsListener instance, String sku) {
    instance.skuProvider = sku;
  }
}
