/*
 * Dagger's members injector for MergeImagesActivityPresenter. injectMembers asks the provider for
 * a DomainModel on every call and assigns it through injectDomainModel, which writes the
 * package-visible field directly, so that field must stay non-private and this class must stay in
 * the same package.
 */
package com.tools.screenshot.editing.video;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns the presenter's only injected field, domainModel.
 */
public final class MergeImagesActivityPresenter_MembersInjector
        implements MembersInjector<MergeImagesActivityPresenter> {
  private final Provider<DomainModel> domainModelProvider;

  public MergeImagesActivityPresenter_MembersInjector(Provider<DomainModel> domainModelProvider) {
    this.domainModelProvider = domainModelProvider;
  }

  public static MembersInjector<MergeImagesActivityPresenter> create(
      Provider<DomainModel> domainModelProvider) {
    return new MergeImagesActivityPresenter_MembersInjector(domainModelProvider);
  }

  @Override
  public void injectMembers(MergeImagesActivityPresenter instance) {
    injectDomainModel(instance, domainModelProvider.get());
  }

  public static void injectDomainModel(MergeImagesActivityPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }
}
