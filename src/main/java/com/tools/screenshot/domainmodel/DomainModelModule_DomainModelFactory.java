/*
 * Assembles the DomainModel: get() fetches an ImageDao and a VideoDao from their providers and
 * passes both to the module's domainModel method, rejecting a null result with a
 * NullPointerException. Nothing is cached between calls in this class.
 */
package com.tools.screenshot.domainmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_DomainModelFactory implements Factory<DomainModel> {
  private final DomainModelModule module;

  private final Provider<ImageDao> imageDaoProvider;

  private final Provider<VideoDao> videoDaoProvider;

  public DomainModelModule_DomainModelFactory(
      DomainModelModule module,
      Provider<ImageDao> imageDaoProvider,
      Provider<VideoDao> videoDaoProvider) {

    this.module = module;

    this.imageDaoProvider = imageDaoProvider;

    this.videoDaoProvider = videoDaoProvider;
  }

  @Override
  public DomainModel get() {

    return Preconditions.checkNotNull(
        module.domainModel(imageDaoProvider.get(), videoDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModelModule_DomainModelFactory create(
      DomainModelModule module,
      Provider<ImageDao> imageDaoProvider,
      Provider<VideoDao> videoDaoProvider) {
    return new DomainModelModule_DomainModelFactory(module, imageDaoProvider, videoDaoProvider);
  }

  /**
   * Parameters are typed Object and cast, so passing anything other than an ImageDao and a
   * VideoDao fails with ClassCastException before the module is called.
   */
  public static DomainModel proxyDomainModel(
      DomainModelModule instance, Object imageDao, Object videoDao) {
    return Preconditions.checkNotNull(
        instance.domainModel((ImageDao) imageDao, (VideoDao) videoDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
