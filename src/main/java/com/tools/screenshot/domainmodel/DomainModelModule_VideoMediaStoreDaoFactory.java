/*
 * Provides VideoMediaStoreDao: each get() reads a Context from its provider and passes it to the
 * module's videoMediaStoreDao method, storing nothing between calls. A null return becomes a
 * NullPointerException with the message shown. create wraps the constructor;
 * proxyVideoMediaStoreDao calls the module directly with a given context, outside the provider
 * chain.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_VideoMediaStoreDaoFactory implements Factory<VideoMediaStoreDao> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_VideoMediaStoreDaoFactory(

      DomainModelModule module, Provider<Context> contextProvider) {

    this.module = module;

    this.contextProvider = contextProvider;
  }

  @Override
  public VideoMediaStoreDao get() {

    return Preconditions.checkNotNull(
        module.videoMediaStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModelModule_VideoMediaStoreDaoFactory create(
      DomainModelModule module, Provider<Context> contextProvider) {
    return new DomainModelModule_VideoMediaStoreDaoFactory(module, contextProvider);
  }

  public static VideoMediaStoreDao proxyVideoMediaStoreDao(
      DomainModelModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.videoMediaStoreDao(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
