/*
 * Produces VideoSettings by passing a Context, a SharedPreferences and an ISharedPreferences to
 * SettingsModule.videoSettings. The module object is fixed at construction. The three providers
 * are read in that order on every get, so nothing is cached by this factory.
 */
package com.tools.screenshot.ui.settings;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_VideoSettingsFactory implements Factory<VideoSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ISharedPreferences> preferencesProvider;

  public SettingsModule_VideoSettingsFactory(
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
  public VideoSettings get() {
    // If the module returns null, a NullPointerException with the message below is thrown instead
    // of passing null on to consumers.
    return Preconditions.checkNotNull(
        module.videoSettings(contextProvider.get(), sharedPreferencesProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper taking the same arguments as the constructor.
   */
  public static SettingsModule_VideoSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new SettingsModule_VideoSettingsFactory(module, contextProvider, sharedPreferencesProvider, preferencesProvider);
  }

  /**
   * Runs the same null-checked module call for callers that already hold the module and all three
   * values, bypassing the providers.
   */
  public static VideoSettings proxyVideoSettings(SettingsModule instance, Context context, SharedPreferences sharedPreferences, ISharedPreferences iSharedPreferences) {
    return Preconditions.checkNotNull(
        instance.videoSettings(context, sharedPreferences, iSharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
