/*
 * Supplies a NotificationUtils built by AppModule.notificationUtils from a NotificationManager
 * that comes through a provider.
 */
package com.tools.screenshot.di;

import ab.utils.NotificationUtils;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_NotificationUtilsFactory implements Factory<NotificationUtils> {
  private final AppModule module;

  private final Provider<NotificationManager> notificationManagerProvider;

  public AppModule_NotificationUtilsFactory(
      AppModule module, Provider<NotificationManager> notificationManagerProvider) {
    this.module = module;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public NotificationUtils get() {
    // The NotificationManager provider is asked on each call and its value is handed to the
    // module. A null NotificationUtils throws NullPointerException with the message below, so
    // consumers never see null.
    return Preconditions.checkNotNull(
        module.notificationUtils(notificationManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_NotificationUtilsFactory create(
      AppModule module, Provider<NotificationManager> notificationManagerProvider) {
    return new AppModule_NotificationUtilsFactory(module, notificationManagerProvider);
  }

  /**
   * Static route for callers that already hold a NotificationManager, bypassing the provider but
   * keeping the non-null rule.
   */
  public static NotificationUtils proxyNotificationUtils(
      AppModule instance, NotificationManager notificationManager) {
    return Preconditions.checkNotNull(
        instance.notificationUtils(notificationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
