/*
 * Produces TextSettings by passing a Context and a SharedPreferences to
 * SettingsModule.textSettings. The module is fixed at construction, and both providers are read
 * again on every get.
 */
package com.tools.screenshot.ui.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_TextSettingsFactory implements Factory<TextSettings> {
  private final SettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsModule_TextSettingsFactory(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public TextSettings get() {
    // Rejects a null from the module with a NullPointerException carrying the message shown, so
    // TextSettings consumers never see null.
    return Preconditions.checkNotNull(
        module.textSettings(contextProvider.get(), sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper matching the constructor.
   */
  public static SettingsModule_TextSettingsFactory create(
      SettingsModule module,
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsModule_TextSettingsFactory(module, contextProvider, sharedPreferencesProvider);
  }

  /**
   * Performs the same null-checked module call with values supplied directly, skipping the
   * providers.
   */
  public static TextSettings proxyTextSettings(SettingsModule instance, Context context, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(
        instance.textSettings(context, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
