/*
 * Supplies the ViewModelProvider.Factory for injection by asking the module to build one from a
 * map that links view model classes to their providers.
 */
package com.tools.screenshot.viewmodel;

import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * A creator of {@link ViewModelProvider.Factory}.
 */
public final class ViewModelModule_FactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final ViewModelModule module;

  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider;

  public ViewModelModule_FactoryFactory(ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    this.module = module;
    this.creatorsProvider = creatorsProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The map provider is read on each get. If the module returns a null factory, a
    // NullPointerException with the given message is thrown instead of returning null.
    return Preconditions.checkNotNull(module.factory(creatorsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ViewModelModule_FactoryFactory create(ViewModelModule module,
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> creatorsProvider) {
    return new ViewModelModule_FactoryFactory(module, creatorsProvider);
  }

  /**
   * Builds the factory directly from an existing module instance and map, applying the same
   * non-null check as get.
   */
  public static ViewModelProvider.Factory proxyFactory(ViewModelModule instance,
      Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
    return Preconditions.checkNotNull(instance.factory(creators), "Cannot return null from a non-@Nullable @Provides method");
  }
}
