/*
 * Dagger factory that supplies the array of image formats. Each get resolves a Context from its
 * provider and calls the module's imageFormats with it. A null result fails with a
 * NullPointerException carrying the given message.
 */
package com.tools.screenshot.triggers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_ImageFormatsFactory implements Factory<String[]> {
  private final ScreenshotModule module;

  private final Provider<Context> contextProvider;

  public ScreenshotModule_ImageFormatsFactory(ScreenshotModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here: every call asks the provider and the module again.
   */
  @Override
  public String[] get() {
    return Preconditions.checkNotNull(module.imageFormats(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method used when wiring the graph. It only stores the module and provider.
   */
  public static ScreenshotModule_ImageFormatsFactory create(ScreenshotModule module, Provider<Context> contextProvider) {
    return new ScreenshotModule_ImageFormatsFactory(module, contextProvider);
  }

  /**
   * Calls the module method directly with an explicit context, applying the same null check as
   * get.
   */
  public static String[] proxyImageFormats(ScreenshotModule instance, Context context) {
    return Preconditions.checkNotNull(instance.imageFormats(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
