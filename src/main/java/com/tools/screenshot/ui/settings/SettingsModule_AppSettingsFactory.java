/*
 * Produces AppSettings for the dependency graph by passing a Context, a SharedPreferences and an
 * ISharedPreferences to SettingsModule.appSettings. The same module object serves every call,
 * while the three providers are read again on each get, in that order.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_AppSettingsFactory implements Factory<AppSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_AppSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppSettings get() {
    // A null from the module is rejected with a NullPointerException carrying the message below,
    // so consumers never receive null AppSettings.
    return Preconditions.checkNotNull(
        module.appSettings(contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that matches the constructor and stores the same module and providers.
   */
  public static SettingsModule_AppSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_AppSettingsFactory(module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /**
   * Applies the same null check for callers that already hold the module and all three values,
   * bypassing the providers entirely.
   */
  public static AppSettings proxyAppSettings(SettingsModule instance, Context context, SharedPreferences sharedPreferences, ISharedPreferences iSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.appSettings(context, sharedPreferences, iSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
