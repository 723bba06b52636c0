/*
 * Adapts NavigationModule.provideIntentFactory to Dagger's Factory interface. get resolves a
 * Context, the ScreenshotSettings and the library ab.utils.intents.IntentFactory from their
 * providers on each call and passes all three to the module; proxyIntentFactory takes the module
 * and the three values directly. Both throw NullPointerException through
 * Preconditions.checkNotNull if the module returns null.
 */
package com.tools.screenshot.navigation;

import android.content.Context;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_IntentFactoryFactory implements Factory<IntentFactory> {
  private final NavigationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  /**
   * Two different types share the name IntentFactory here: this field holds the library's
   * ab.utils.intents type, while the factory produces the navigation package's own IntentFactory.
   */
  private final Provider<ab.utils.intents.IntentFactory> intentFactoryProvider;

  public NavigationModule_IntentFactoryFactory(NavigationModule module,
      Provider<Context> contextProvider, Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<ab.utils.intents.IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public IntentFactory get() {
    // Providers are called in argument order: context, then settings, then the library factory.
    return Preconditions.checkNotNull(
        module.provideIntentFactory(contextProvider.get(), screenshotSettingsProvider.get(), intentFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigationModule_IntentFactoryFactory create(NavigationModule module,
      Provider<Context> contextProvider, Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<ab.utils.intents.IntentFactory> intentFactoryProvider) {
    return new NavigationModule_IntentFactoryFactory(
        module, contextProvider, screenshotSettingsProvider, intentFactoryProvider);
  }

  public static IntentFactory proxyIntentFactory(NavigationModule instance, Context context,
      ScreenshotSettings screenshotSettings, ab.utils.intents.IntentFactory intentFactory) {
    return Preconditions.checkNotNull(
        instance.provideIntentFactory(context, screenshotSettings, intentFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
