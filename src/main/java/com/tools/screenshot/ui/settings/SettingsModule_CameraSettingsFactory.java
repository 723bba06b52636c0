/*
 * Dagger factory that yields a CameraSettings through SettingsModule.cameraSettings. Each get()
 * pulls the current Context and SharedPreferences from their providers and calls the module method
 * again, so every call returns a new object.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_CameraSettingsFactory implements Factory<CameraSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_CameraSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CameraSettings get() {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, as the method is not marked @Nullable.
    return Preconditions.checkNotNull(
        module.cameraSettings(contextProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used instead of the constructor; both give an identical factory.
   */
  public static SettingsModule_CameraSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_CameraSettingsFactory(module, contextProvider, sharedPreferencesProvider);
  }
}
