/*
 * Dagger factory that builds a new EditViewModel on every get call, asking each of its three
 * providers for a value in constructor order: context, billing handler, domain model. create only
 * wraps the providers and calls none of them, so nothing is built until get. The public static
 * newEditViewModel lets generated code construct the view model directly from values it already
 * holds.
 */
package com.tools.screenshot.editing.image;

import android.content.Context;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.monetization.BillingHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditViewModel_Factory implements Factory<EditViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  private final Provider<DomainModel> domainModelProvider;

  public EditViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<BillingHandler> billingHandlerProvider,
      Provider<DomainModel> domainModelProvider) {
    this.contextProvider = contextProvider;
    this.billingHandlerProvider = billingHandlerProvider;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public EditViewModel get() {
    return newEditViewModel(contextProvider.get(), billingHandlerProvider.get(), domainModelProvider.get());
  }

  public static EditViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<BillingHandler> billingHandlerProvider,
      Provider<DomainModel> domainModelProvider) {
    return new EditViewModel_Factory(contextProvider, billingHandlerProvider, domainModelProvider);
  }

  public static EditViewModel newEditViewModel(
      Context context, BillingHandler billingHandler, DomainModel domainModel) {
    return new EditViewModel(context, billingHandler, domainModel);
  }
}
