/*
 * Dagger members injector for StickersFragment that first sets the inherited view model factory
 * through EditFragment_MembersInjector's static method, then sets the fragment's own preferences
 * field. Each injectMembers call reads both providers once, factory first. The public static
 * injectPreferences lets other generated code set only the preferences field, and create wraps the
 * providers without calling them.
 */
package com.tools.screenshot.editing.image;

import ab.preferences.ISharedPreferences;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickersFragment_MembersInjector implements MembersInjector<StickersFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public StickersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.factoryProvider = factoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<StickersFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new StickersFragment_MembersInjector(factoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(StickersFragment instance) {
    EditFragment_MembersInjector.injectFactory(instance, factoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectPreferences(StickersFragment instance, ISharedPreferences preferences) {
    instance.preferences = preferences;
  }
}
