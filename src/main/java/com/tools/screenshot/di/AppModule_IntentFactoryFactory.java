/*
 * Supplies an IntentFactory through AppModule.intentFactory, feeding it a Context from a provider.
 * This is the app.doodle.common.intent type, not the ab.utils.intents IntentFactory that the rate
 * dialog factory in this document consumes.
 */
package com.tools.screenshot.di;

import android.content.Context;

import app.doodle.common.intent.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_IntentFactoryFactory implements Factory<IntentFactory> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_IntentFactoryFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntentFactory get() {
    // The Context is read from its provider on each call. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.intentFactory(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_IntentFactoryFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_IntentFactoryFactory(module, contextProvider);
  }

  /**
   * Builds the same object from a Context the caller already holds, with the same null check.
   */
  public static IntentFactory proxyIntentFactory(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.intentFactory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
