/*
 * Supplies a RateViewPresenter built by DialogsModule.rateViewPresenter from a Context that comes
 * through a provider. The rate dialog builder factory in this document takes this type as an
 * input.
 */
package com.tools.screenshot.di;

import ab.dialogs.RateViewPresenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_RateViewPresenterFactory
    implements Factory<RateViewPresenter> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  public DialogsModule_RateViewPresenterFactory(
      DialogsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RateViewPresenter get() {
    // The Context is resolved on each call. A null presenter from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.rateViewPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DialogsModule_RateViewPresenterFactory create(
      DialogsModule module, Provider<Context> contextProvider) {
    return new DialogsModule_RateViewPresenterFactory(module, contextProvider);
  }

  /**
   * Static route taking the Context directly, under the same null rule as get.
   */
  public static RateViewPresenter proxyRateViewPresenter(
      DialogsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.rateViewPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
