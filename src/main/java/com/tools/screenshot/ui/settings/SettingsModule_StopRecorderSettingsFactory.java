/*
 * Produces StopRecorderSettings by passing a Context, a SharedPreferences and an
 * ISharedPreferences to SettingsModule.stopRecorderSettings. One module object serves every
 * request. The three providers are read in that order each time get runs, so no value is cached
 * here and each request builds from whatever the providers currently return.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_StopRecorderSettingsFactory implements Factory<StopRecorderSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_StopRecorderSettingsFactory(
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
  public StopRecorderSettings get() {
    // A null returned by the module throws NullPointerException with the message below instead of
    // being handed on.
    return Preconditions.checkNotNull(
        module.stopRecorderSettings(contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper with the same arguments as the constructor.
   */
  public static SettingsModule_StopRecorderSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_StopRecorderSettingsFactory(module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /**
   * Runs the same null-checked module call for callers that already hold the module and all three
   * values, so no provider is consulted.
   */
  public static StopRecorderSettings proxyStopRecorderSettings(SettingsModule instance, Context context, SharedPreferences sharedPreferences, ISharedPreferences iSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.stopRecorderSettings(context, sharedPreferences, iSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
