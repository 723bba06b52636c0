/*
 * Adapts NavigationModule.provideExtrasGetter to Dagger's Factory interface. get fetches a
 * DomainModel from its provider and asks the module for an ExtrasGetter; proxyExtrasGetter does
 * the same with a module and DomainModel supplied directly. A null from the module is not passed
 * on: Preconditions.checkNotNull throws NullPointerException with the given message.
 */
package com.tools.screenshot.navigation;

import com.tools.screenshot.domainmodel.DomainModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ExtrasGetterFactory implements Factory<ExtrasGetter> {
  private final NavigationModule module;

  private final Provider<DomainModel> domainModelProvider;

  public NavigationModule_ExtrasGetterFactory(NavigationModule module,
      Provider<DomainModel> domainModelProvider) {
    this.module = module;
    this.domainModelProvider = domainModelProvider;
  }

  @Override
  public ExtrasGetter get() {
    // This class does not cache the result, so any single-instance guarantee has to come from the
    // scoping applied where the factory is used.
    return Preconditions.checkNotNull(
        module.provideExtrasGetter(domainModelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NavigationModule_ExtrasGetterFactory create(NavigationModule module,
      Provider<DomainModel> domainModelProvider) {
    return new NavigationModule_ExtrasGetterFactory(module, domainModelProvider);
  }

  public static ExtrasGetter proxyExtrasGetter(NavigationModule instance,
      DomainModel domainModel) {
    return Preconditions.checkNotNull(
        instance.provideExtrasGetter(domainModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
