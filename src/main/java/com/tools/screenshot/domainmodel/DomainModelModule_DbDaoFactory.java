/*
 * Builds the ImageDbHelper: each get() takes a Context from its provider and hands it to the
 * module's imageDbHelper method, caching nothing itself. A null result throws NullPointerException
 * with the message shown. create wraps the constructor, and proxyDbDao calls the module with a
 * context supplied directly, bypassing the provider.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_DbDaoFactory implements Factory<ImageDbHelper> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  public DomainModelModule_DbDaoFactory(

      DomainModelModule module, Provider<Context> contextProvider) {

    this.module = module;

    this.contextProvider = contextProvider;
  }

  @Override
  public ImageDbHelper get() {

    return Preconditions.checkNotNull(
        module.imageDbHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModelModule_DbDaoFactory create(
      DomainModelModule module, Provider<Context> contextProvider) {
    return new DomainModelModule_DbDaoFactory(module, contextProvider);
  }

  public static ImageDbHelper proxyDbDao(
      DomainModelModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.imageDbHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
