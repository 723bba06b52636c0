/*
 * Adapts NavigationModule.provideNavigator to Dagger's Factory interface. get fetches the
 * navigation IntentFactory and the VideoPlayerIntentFactory from their providers each time and
 * hands them to the module; proxyNavigator does the same with values the caller already resolved.
 * A null Navigator from the module makes Preconditions.checkNotNull throw NullPointerException
 * with the given message rather than return it.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.videoplayer.VideoPlayerIntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_NavigatorFactory implements Factory<Navigator> {
  private final NavigationModule module;

  /**
   * Refers to the IntentFactory in this package, the one NavigationModule builds, not the
   * ab.utils.intents type.
   */
  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider;

  public NavigationModule_NavigatorFactory(NavigationModule module,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {
    this.module = module;
    this.intentFactoryProvider = intentFactoryProvider;
    this.playerIntentFactoryProvider = playerIntentFactoryProvider;
  }

  @Override
  public Navigator get() {
    return Preconditions.checkNotNull(
        module.provideNavigator(intentFactoryProvider.get(), playerIntentFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigationModule_NavigatorFactory create(NavigationModule module,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<VideoPlayerIntentFactory> playerIntentFactoryProvider) {
    return new NavigationModule_NavigatorFactory(module, intentFactoryProvider, playerIntentFactoryProvider);
  }

  public static Navigator proxyNavigator(NavigationModule instance, IntentFactory intentFactory,
      VideoPlayerIntentFactory playerIntentFactory) {
    return Preconditions.checkNotNull(
        instance.provideNavigator(intentFactory, playerIntentFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
