/*
 * Dagger members injector for EditFragment's single injected field, the view model factory. Its
 * static injectFactory is public, so subclass injectors such as the one for StickersFragment reuse
 * it to set the inherited field instead of writing it themselves; create wraps the provider
 * without calling it.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditFragment_MembersInjector implements MembersInjector<EditFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public EditFragment_MembersInjector(Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<EditFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new EditFragment_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(EditFragment instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(
      EditFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
