/*
 * Provides ImagesMediaStoreDao: on each get() a Context is read from its provider and passed to
 * the module's imagesMediaStoreDao method, with no caching in this class. A null return throws
 * NullPointerException carrying the message shown. create is a static shortcut for the
 * constructor, while proxyImagesMediaStoreDao calls the module with a context passed directly
 * instead of through a provider.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_ImagesMediaStoreDaoFactory implements Factory<ImagesMediaStoreDao> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_ImagesMediaStoreDaoFactory(

      DomainModelModule module, Provider<Context> contextProvider) {

    this.module = module;

    this.contextProvider = contextProvider;
  }

  @Override
  public ImagesMediaStoreDao get() {

    return Preconditions.checkNotNull(
        module.imagesMediaStoreDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModelModule_ImagesMediaStoreDaoFactory create(
      DomainModelModule module, Provider<Context> contextProvider) {
    return new DomainModelModule_ImagesMediaStoreDaoFactory(module, contextProvider);
  }

  public static ImagesMediaStoreDao proxyImagesMediaStoreDao(
      DomainModelModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.imagesMediaStoreDao(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
