/*
 * Supplies MiscNotificationFactory by calling NotificationModule.notificationProvider with a
 * Context and a PendingIntentProvider. Both get() and the static proxy turn a null module result
 * into a NullPointerException with the given message, because the module method is not nullable.
 * The proxy takes the pending-intent provider as Object and casts it, so any other type fails with
 * ClassCastException.
 */
package com.tools.screenshot.notification;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NotificationModule_NotificationProviderFactory
    implements Factory<MiscNotificationFactory> {
  private final NotificationModule module;
  private final Provider<Context> contextProvider;

  private final Provider<PendingIntentProvider> pendingIntentProvider;

  public NotificationModule_NotificationProviderFactory(NotificationModule module,
      Provider<Context> contextProvider,
      Provider<PendingIntentProvider> pendingIntentProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pendingIntentProvider = pendingIntentProvider;
  }

  @Override
  public MiscNotificationFactory get() {
    // Both dependencies are fetched on every call, context first, and nothing is cached here.
    return Preconditions.checkNotNull(
        module.notificationProvider(contextProvider.get(), pendingIntentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NotificationModule_NotificationProviderFactory create(NotificationModule module,
      Provider<Context> contextProvider,
      Provider<PendingIntentProvider> pendingIntentProvider) {
    // Only stores the module and the providers; nothing is requested until get() runs.
    return new NotificationModule_NotificationProviderFactory(
        module, contextProvider, pendingIntentProvider);
  }

  /**
   * Proxies {@link NotificationModule#notificationProvider(Context,
   * PendingIntentProvider)}.
   */
  public static MiscNotificationFactory proxyNotificationProvider(NotificationModule instance,
      Context context, Object pendingIntentProvider) {
    return Preconditions.checkNotNull(
        instance.notificationProvider(context, (PendingIntentProvider) pendingIntentProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
