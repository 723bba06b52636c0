/*
 * Dagger factory that supplies the notification handler. Each get resolves a screenshot
 * notification factory and the notification trigger from their providers and passes them, in that
 * order, to the module's notificationHandler. A null result fails with a NullPointerException
 * carrying the given message.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.notification.ScreenshotNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_NotificationHandlerFactory implements Factory<NotificationHandler> {
  private final ScreenshotModule module;

  private final Provider<ScreenshotNotificationFactory> notificationFactoryProvider;

  private final Provider<NotificationTrigger> notificationTriggerProvider;

  public ScreenshotModule_NotificationHandlerFactory(ScreenshotModule module, Provider<ScreenshotNotificationFactory> notificationFactoryProvider, Provider<NotificationTrigger> notificationTriggerProvider) {
    this.module = module;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.notificationTriggerProvider = notificationTriggerProvider;
  }

  /**
   * Both providers are queried on every call and nothing is kept here, so reuse of the handler is
   * up to the module and scope.
   */
  @Override
  public NotificationHandler get() {
    return Preconditions.checkNotNull(module.notificationHandler(notificationFactoryProvider.get(), notificationTriggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method used when wiring the graph. It only stores the module and both
   * providers.
   */
  public static ScreenshotModule_NotificationHandlerFactory create(ScreenshotModule module, Provider<ScreenshotNotificationFactory> notificationFactoryProvider, Provider<NotificationTrigger> notificationTriggerProvider) {
    return new ScreenshotModule_NotificationHandlerFactory(module, notificationFactoryProvider, notificationTriggerProvider);
  }

  /**
   * Calls the module method directly with explicit arguments, under the same null check as get.
   */
  public static NotificationHandler proxyNotificationHandler(ScreenshotModule instance, ScreenshotNotificationFactory notificationFactory, NotificationTrigger notificationTrigger) {
    return Preconditions.checkNotNull(instance.notificationHandler(notificationFactory, notificationTrigger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
