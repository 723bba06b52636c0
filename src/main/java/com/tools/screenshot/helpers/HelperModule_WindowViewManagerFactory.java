/*
 * Dagger factory for WindowViewManager that takes a Context, a WindowManager and a
 * MiscNotificationFactory from their providers and passes them to
 * HelperModule.provideWindowViewManager. The module method, not this class, picks the
 * implementation by platform version. Each get() reads all three providers again, and no instance
 * is kept.
 */
package com.tools.screenshot.helpers;

import android.content.Context;
import android.view.WindowManager;

import com.tools.screenshot.notification.MiscNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_WindowViewManagerFactory implements Factory<WindowViewManager> {
  private final HelperModule module;

  private final Provider<Context> contextProvider;

  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public HelperModule_WindowViewManagerFactory(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.windowManagerProvider = windowManagerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  @Override 
  public WindowViewManager get() {  
    // The three providers are read in argument order before the module method runs; a null result
    // throws with the message below.
    return Preconditions.checkNotNull(
        module.provideWindowViewManager(
            contextProvider.get(), windowManagerProvider.get(), notificationFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point, equivalent to the constructor.
   */
  public static HelperModule_WindowViewManagerFactory create(
      HelperModule module,
      Provider<Context> contextProvider,
      Provider<WindowManager> windowManagerProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider) {  
    return new HelperModule_WindowViewManagerFactory(
        module, contextProvider, windowManagerProvider, notificationFactoryProvider);
  }

  /**
   * Calls the module method with values given directly instead of providers, under the same
   * non-null check.
   */
  public static WindowViewManager proxyWindowViewManager(
      HelperModule instance,
      Context context,
      WindowManager windowManager,
      MiscNotificationFactory miscNotificationFactory) {  
    return Preconditions.checkNotNull(
        instance.provideWindowViewManager(context, windowManager, miscNotificationFactory), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
