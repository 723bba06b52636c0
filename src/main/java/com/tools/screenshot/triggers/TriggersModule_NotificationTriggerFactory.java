/*
 * Dagger factory that builds a NotificationTrigger by calling TriggersModule.notificationTrigger
 * with preferences taken from its provider.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_NotificationTriggerFactory implements Factory<NotificationTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public TriggersModule_NotificationTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NotificationTrigger get() {
    // Queries the provider on each get; a null from the module makes checkNotNull throw
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.notificationTrigger(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggersModule_NotificationTriggerFactory create(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_NotificationTriggerFactory(module, preferencesProvider);
  }

  public static NotificationTrigger proxyNotificationTrigger(TriggersModule instance,
      ISharedPreferences preferences) {
    // Static form for callers that already hold the module and the preferences, with the same null
    // check.
    return Preconditions.checkNotNull(instance.notificationTrigger(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
