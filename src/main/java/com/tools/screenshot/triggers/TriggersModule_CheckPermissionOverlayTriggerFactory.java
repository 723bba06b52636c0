/*
 * Dagger factory for the overlay trigger: each get passes the preferences, context, device config
 * and notification factory from its providers to TriggersModule.checkPermissionOverlayTrigger and
 * returns the result.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.support.annotation.Nullable;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.notification.MiscNotificationFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggersModule_CheckPermissionOverlayTriggerFactory implements Factory<CheckPermissionOverlayTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public TriggersModule_CheckPermissionOverlayTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override
  @Nullable
  public CheckPermissionOverlayTrigger get() {
    // Unlike the other factories, this one has no null check, so a null from the module reaches
    // the injection sites; that is why the presenter's field is marked @Nullable. Every provider
    // is queried on each call, in the module's parameter order.
    return module.checkPermissionOverlayTrigger(preferencesProvider.get(), contextProvider.get(), deviceConfigProvider.get(), notificationFactoryProvider.get());
  }

  public static TriggersModule_CheckPermissionOverlayTriggerFactory create(
      TriggersModule module, Provider<ISharedPreferences> preferencesProvider,
      Provider<Context> contextProvider, Provider<DeviceConfig> deviceConfigProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {
    // Only stores the providers; nothing is built until get is called.
    return new TriggersModule_CheckPermissionOverlayTriggerFactory(module, preferencesProvider, contextProvider, deviceConfigProvider, notificationFactoryProvider);
  }
}
