/*
 * Produces ImageSettings by passing a Context and a SharedPreferences to
 * SettingsModule.imageSettings. It holds one module instance and draws fresh values from both
 * providers on each get.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ImageSettingsFactory implements Factory<ImageSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_ImageSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ImageSettings get() {
    // Rejects a null from the module with a NullPointerException carrying the message shown, so
    // ImageSettings consumers never see null.
    return Preconditions.checkNotNull(
        module.imageSettings(contextProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper matching the constructor.
   */
  public static SettingsModule_ImageSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_ImageSettingsFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Performs the same null-checked module call with values supplied directly, skipping the
   * providers.
   */
  public static ImageSettings proxyImageSettings(SettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.imageSettings(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
