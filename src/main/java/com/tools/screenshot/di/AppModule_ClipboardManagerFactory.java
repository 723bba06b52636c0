/*
 * Supplies the platform ClipboardManager through AppModule.clipboardManager, feeding it a Context
 * from a provider.
 */
package com.tools.screenshot.di;

import android.content.ClipboardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ClipboardManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ClipboardManager get() {
    // Unlike the MediaProjectionManager factory in this document, a null from the module here is
    // not passed on: it throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.clipboardManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ClipboardManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ClipboardManagerFactory(module, contextProvider);
  }

  /**
   * Static path taking the Context directly, with the same rejection of null as get.
   */
  public static ClipboardManager proxyClipboardManager(
      AppModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.clipboardManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
