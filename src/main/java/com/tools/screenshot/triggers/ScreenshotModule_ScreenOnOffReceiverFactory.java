/*
 * Dagger factory that supplies the screen on/off receiver. Each get resolves the app settings from
 * its provider and calls the module's screenOnOffReceiver with them. A null result fails with a
 * NullPointerException carrying the given message.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.ui.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_ScreenOnOffReceiverFactory implements Factory<ScreenOnOffReceiver> {
  private final ScreenshotModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public ScreenshotModule_ScreenOnOffReceiverFactory(ScreenshotModule module, Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Resolves the settings and asks the module anew on every call; this class caches nothing.
   */
  @Override
  public ScreenOnOffReceiver get() {
    return Preconditions.checkNotNull(module.screenOnOffReceiver(appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScreenshotModule_ScreenOnOffReceiverFactory create(ScreenshotModule module, Provider<AppSettings> appSettingsProvider) {
    return new ScreenshotModule_ScreenOnOffReceiverFactory(module, appSettingsProvider);
  }

  /**
   * Calls the module method directly with explicit settings, under the same null check as get.
   */
  public static ScreenOnOffReceiver proxyScreenOnOffReceiver(ScreenshotModule instance, AppSettings appSettings) {
    return Preconditions.checkNotNull(instance.screenOnOffReceiver(appSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
