/*
 * Supplies an IntentParser built by AppModule.intentParser from a MediaStoreDao, which comes
 * through a provider.
 */
package com.tools.screenshot.di;

import ab.utils.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_IntentParserFactory implements Factory<IntentParser> {
  private final AppModule module;

  private final Provider<MediaStoreDao> mediaStoreDaoProvider;

  public AppModule_IntentParserFactory(
      AppModule module, Provider<MediaStoreDao> mediaStoreDaoProvider) {
    this.module = module;
    this.mediaStoreDaoProvider = mediaStoreDaoProvider;
  }

  @Override
  public IntentParser get() {
    // The MediaStoreDao provider is resolved on every call, so the parser is built on whatever
    // that provider returns at that moment. A null parser throws NullPointerException here.
    return Preconditions.checkNotNull(
        module.intentParser(mediaStoreDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_IntentParserFactory create(
      AppModule module, Provider<MediaStoreDao> mediaStoreDaoProvider) {
    return new AppModule_IntentParserFactory(module, mediaStoreDaoProvider);
  }

  /**
   * Static route for callers that already hold the module and a MediaStoreDao. Null is rejected
   * exactly as in get.
   */
  public static IntentParser proxyIntentParser(
      AppModule instance, MediaStoreDao mediaStoreDao) {
    return Preconditions.checkNotNull(
        instance.intentParser(mediaStoreDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
