/*
 * Supplies a ShareViewPresenter built by DialogsModule.shareViewPresenter from a Context obtained
 * through a provider.
 */
package com.tools.screenshot.di;

import ab.dialogs.ShareViewPresenter;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_ShareViewPresenterFactory
    implements Factory<ShareViewPresenter> {
  private final DialogsModule module;

  private final Provider<Context> contextProvider;

  public DialogsModule_ShareViewPresenterFactory(
      DialogsModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShareViewPresenter get() {
    // Each call asks the Context provider again and passes the result to the module. A null
    // presenter throws NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.shareViewPresenter(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DialogsModule_ShareViewPresenterFactory create(
      DialogsModule module, Provider<Context> contextProvider) {
    return new DialogsModule_ShareViewPresenterFactory(module, contextProvider);
  }

  /**
   * Builds the presenter from a Context the caller already holds, with the same rejection of null
   * as get.
   */
  public static ShareViewPresenter proxyShareViewPresenter(
      DialogsModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.shareViewPresenter(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
