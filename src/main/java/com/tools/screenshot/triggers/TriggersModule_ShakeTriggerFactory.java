/*
 * Dagger factory that gets a ShakeTrigger from TriggersModule.shakeTrigger, passing in the
 * provided device config and preferences.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.support.annotation.Nullable;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggersModule_ShakeTriggerFactory implements Factory<ShakeTrigger> {
  private final TriggersModule module;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<ISharedPreferences> preferencesProvider;

  public TriggersModule_ShakeTriggerFactory(TriggersModule module,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  @Nullable
  public ShakeTrigger get() {
    // Device config is passed before preferences, matching the module method; a null result passes
    // through unchecked to the presenter's @Nullable shakeTrigger field.
    return module.shakeTrigger(deviceConfigProvider.get(), preferencesProvider.get());
  }

  public static TriggersModule_ShakeTriggerFactory create(TriggersModule module,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_ShakeTriggerFactory(module, deviceConfigProvider, preferencesProvider);
  }
}
