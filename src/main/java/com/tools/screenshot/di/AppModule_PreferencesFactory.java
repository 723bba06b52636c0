/*
 * Supplies an ISharedPreferences built by AppModule.preferences from a platform SharedPreferences,
 * which is taken from a provider.
 */
package com.tools.screenshot.di;

import ab.preferences.ISharedPreferences;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_PreferencesFactory implements Factory<ISharedPreferences> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_PreferencesFactory(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ISharedPreferences get() {
    // Each call resolves the SharedPreferences provider before asking the module. A null result
    // throws NullPointerException rather than being returned.
    return Preconditions.checkNotNull(
        module.preferences(sharedPreferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_PreferencesFactory create(
      AppModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_PreferencesFactory(module, sharedPreferencesProvider);
  }

  /**
   * Builds the same preferences object from a SharedPreferences the caller passes in directly,
   * with the same null check.
   */
  public static ISharedPreferences proxyPreferences(
      AppModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.preferences(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
