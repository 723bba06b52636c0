/*
 * Fills the billingHandler and sku fields of an already created BillingActivity from two
 * providers. injectMembers pulls one value from each provider per call, handler first and then
 * sku, and hands them to the static setters, which other injection code can also call directly
 * with values it already holds.
 */
package com.tools.screenshot.monetization;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingActivity_MembersInjector implements MembersInjector<BillingActivity> {
  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<String> skuProvider;

  public BillingActivity_MembersInjector(
      Provider<BillingHandler> billingHandlerProvider, Provider<String> skuProvider) {
    this.billingHandlerProvider = billingHandlerProvider;
    this.skuProvider = skuProvider;
  }

  public static MembersInjector<BillingActivity> create(
      Provider<BillingHandler> billingHandlerProvider, Provider<String> skuProvider) {
    return new BillingActivity_MembersInjector(
        billingHandlerProvider,
        skuProvider
    );
  }

  @Override
  public void injectMembers(BillingActivity instance) {
    // Values are fetched on every injectMembers call and not cached here, so injecting the same
    // activity again overwrites both fields.
    injectBillingHandler(instance, billingHandlerProvider.get());

    injectSku(instance, skuProvider.get());
  }

  public static void injectBillingHandler(BillingActivity instance,
      BillingHandler billingHandler) {
    instance.billingHandler = billingHandler;
  }

  public static void injectSku(BillingActivity instance, String sku) {
    instance.sku = sku;
  }
}
