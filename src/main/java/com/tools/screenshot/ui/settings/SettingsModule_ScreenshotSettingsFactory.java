/*
 * Dagger factory that produces ScreenshotSettings by calling SettingsModule.screenshotSettings.
 * Every get() asks both providers for their current values and invokes the module method anew, so
 * no instance is reused between calls.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ScreenshotSettingsFactory implements Factory<ScreenshotSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_ScreenshotSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ScreenshotSettings get() {
    // A null result from the module method is rejected here with a NullPointerException carrying
    // this message, because the provider method is not @Nullable.
    return Preconditions.checkNotNull(
        module.screenshotSettings(contextProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method equivalent to calling the constructor with the same three arguments.
   */
  public static SettingsModule_ScreenshotSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_ScreenshotSettingsFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
