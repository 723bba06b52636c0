/*
 * Builds ServiceControl objects for the dependency graph from four providers: a Context,
 * SharedPreferences, a ScreenshotNotificationFactory and a ScreenshotManager. The factory only
 * holds the providers, and nothing is resolved until get runs. At that point each provider is
 * queried once and the results go straight into the constructor. The static create method wraps
 * the four providers, and newServiceControl skips them when the caller already has concrete
 * instances.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.content.SharedPreferences;

import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceControl_Factory implements Factory<ServiceControl> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ScreenshotNotificationFactory> notificationFactoryProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ServiceControl_Factory(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenshotNotificationFactory> notificationFactoryProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  @Override
  public ServiceControl get() {
    // Argument order must match the ServiceControl constructor. Two calls yield two distinct
    // ServiceControl objects, though their dependencies may be shared if the providers return the
    // same instances.
    return new ServiceControl(
        contextProvider.get(),
        sharedPreferencesProvider.get(),
        notificationFactoryProvider.get(),
        screenshotManagerProvider.get());
  }

  public static ServiceControl_Factory create(
      Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ScreenshotNotificationFactory> notificationFactoryProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ServiceControl_Factory(
        contextProvider, sharedPreferencesProvider, notificationFactoryProvider, screenshotManagerProvider);
  }

  /**
   * Proxies {@link ServiceControl#ServiceControl(Context, SharedPreferences,
   * ScreenshotNotificationFactory, ScreenshotManager)}.
   */
  public static ServiceControl newServiceControl(
      Context context,
      SharedPreferences sharedPreferences,
      ScreenshotNotificationFactory notificationFactory,
      ScreenshotManager screenshotManager) {
    return new ServiceControl(context, sharedPreferences, notificationFactory, screenshotManager);
  }
}
