/*
 * Creates DeleteMediaViewModel instances for injection. get pulls a DomainModel from the provider
 * on every call and wraps it in a new view model. The static methods build either the factory or a
 * view model directly from a given model.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteMediaViewModel_Factory implements Factory<DeleteMediaViewModel> {
  private final Provider<DomainModel> domainModelProvider;

  public DeleteMediaViewModel_Factory(Provider<DomainModel> domainModelProvider) {
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public DeleteMediaViewModel get() {
    return new DeleteMediaViewModel(domainModelProvider.get());
  }

  public static DeleteMediaViewModel_Factory create(Provider<DomainModel> domainModelProvider) {
    return new DeleteMediaViewModel_Factory(domainModelProvider);
  }

  public static DeleteMediaViewModel newDeleteMediaViewModel(DomainModel domainModel) {
    return new DeleteMediaViewModel(domainModel);
  }
}
