/*
 * Creates RenameFileViewModel instances for injection. get pulls a DomainModel from the provider
 * on every call and wraps it in a new view model. The static methods build either the factory or a
 * view model directly from a given model.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenameFileViewModel_Factory implements Factory<RenameFileViewModel> {
  private final Provider<DomainModel> domainModelProvider;

  public RenameFileViewModel_Factory(Provider<DomainModel> domainModelProvider) {
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public RenameFileViewModel get() {
    return new RenameFileViewModel(domainModelProvider.get());
  }

  public static RenameFileViewModel_Factory create(Provider<DomainModel> domainModelProvider) {
    return new RenameFileViewModel_Factory(domainModelProvider);
  }

  public static RenameFileViewModel newRenameFileViewModel(DomainModel domainModel) {
    return new RenameFileViewModel(domainModel);
  }
}
