/*
 * Supplies a MediaProjectionManager through AppModule.mediaProjectionManager, using a Context from
 * a provider. It is the one binding in this document allowed to yield null.
 */
package com.tools.screenshot.di;

import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.support.annotation.Nullable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_MediaProjectionManagerFactory
    implements Factory<MediaProjectionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_MediaProjectionManagerFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  @Nullable
  public MediaProjectionManager get() {
    return module.mediaProjectionManager(contextProvider.get());
  }

  public static AppModule_MediaProjectionManagerFactory create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_MediaProjectionManagerFactory(module, contextProvider);
  }

  /**
   * Static path with the same pass-through of null as get.
   */
  @Nullable
  public static MediaProjectionManager proxyMediaProjectionManager(
      AppModule instance, Context context) {
    return instance.mediaProjectionManager(context);
  }
}
