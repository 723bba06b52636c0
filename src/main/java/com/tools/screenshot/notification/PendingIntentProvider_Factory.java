/*
 * Builds PendingIntentProvider for Dagger from four dependencies: a Context, the navigation
 * IntentFactory, the screenshot-toggle intent factory and the ImageActionHandlerIntentFactory.
 * Each get() creates a new PendingIntentProvider and asks every dependency provider for a fresh
 * value, so no instance is kept here. The static proxy is the other way to build one, and it takes
 * ready instances instead of providers.
 */
package com.tools.screenshot.notification;

import android.content.Context;

import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.widget.ToggleScreenshotIntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PendingIntentProvider_Factory implements Factory<PendingIntentProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ToggleScreenshotIntentFactory> screenshotIntentFactoryProvider;

  private final Provider<ImageActionHandlerIntentFactory> actionHandlerIntentFactoryProvider;

  public PendingIntentProvider_Factory(Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ToggleScreenshotIntentFactory> screenshotIntentFactoryProvider,
      Provider<ImageActionHandlerIntentFactory> actionHandlerIntentFactoryProvider) {
    this.contextProvider = contextProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.screenshotIntentFactoryProvider = screenshotIntentFactoryProvider;
    this.actionHandlerIntentFactoryProvider = actionHandlerIntentFactoryProvider;
  }

  @Override
  public PendingIntentProvider get() {
    // Providers are queried in constructor-argument order. If one throws, no PendingIntentProvider
    // is created and the later providers are not queried.
    return new PendingIntentProvider(
        contextProvider.get(),
        intentFactoryProvider.get(),
        screenshotIntentFactoryProvider.get(),
        actionHandlerIntentFactoryProvider.get());
  }

  /**
   * Wraps the four providers without calling any of them; values are requested only when get()
   * runs.
   */
  public static PendingIntentProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ToggleScreenshotIntentFactory> screenshotIntentFactoryProvider,
      Provider<ImageActionHandlerIntentFactory> actionHandlerIntentFactoryProvider) {
    return new PendingIntentProvider_Factory(
        contextProvider,
        intentFactoryProvider,
        screenshotIntentFactoryProvider,
        actionHandlerIntentFactoryProvider);
  }

  /**
   * Proxies {@link PendingIntentProvider#PendingIntentProvider(Context, IntentFactory,
   * ToggleScreenshotIntentFactory, ImageActionHandlerIntentFactory)}.
   */
  public static PendingIntentProvider newPendingIntentProvider(Context context,
      IntentFactory intentFactory, ToggleScreenshotIntentFactory screenshotIntentFactory,
      ImageActionHandlerIntentFactory actionHandlerIntentFactory) {
    // Builds directly from instances the caller already holds, so no Provider lookup is made.
    return new PendingIntentProvider(
        context, intentFactory, screenshotIntentFactory, actionHandlerIntentFactory);
  }
}
