/*
 * Supplies ImageActionHandlerIntentFactory to Dagger. Each get() builds a new factory from the
 * Context that the provider yields at that moment.
 */
package com.tools.screenshot.notification;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageActionHandlerIntentFactory_Factory
    implements Factory<ImageActionHandlerIntentFactory> {
  private final Provider<Context> contextProvider;

  public ImageActionHandlerIntentFactory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ImageActionHandlerIntentFactory get() {
    return new ImageActionHandlerIntentFactory(contextProvider.get());
  }

  public static ImageActionHandlerIntentFactory_Factory create(
      Provider<Context> contextProvider) {
    return new ImageActionHandlerIntentFactory_Factory(contextProvider);
  }

  /** Proxies {@link ImageActionHandlerIntentFactory#ImageActionHandlerIntentFactory(Context)}. */
  public static ImageActionHandlerIntentFactory newImageActionHandlerIntentFactory(
      Context context) {
    // Builds the factory from a Context the caller already holds, with no provider lookup.
    return new ImageActionHandlerIntentFactory(context);
  }
}
