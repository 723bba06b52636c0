/*
 * Supplies a ScreenshotTrigger to the dependency graph by taking a DeviceConfig and a ShakeTrigger
 * from their providers on each get call and passing both to ScreenshotModule.shakeTrigger. The
 * result may be null, as both get and the static helper are annotated.
 */
package com.tools.screenshot.triggers;

import android.support.annotation.Nullable;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotModule_ShakeTriggerFactory implements Factory<ScreenshotTrigger> {
  private final ScreenshotModule module;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<ShakeTrigger> shakeTriggerProvider;

  public ScreenshotModule_ShakeTriggerFactory(
      ScreenshotModule module,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<ShakeTrigger> shakeTriggerProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
    this.shakeTriggerProvider = shakeTriggerProvider;
  }

  @Override
  @Nullable
  public ScreenshotTrigger get() {
    // Both providers are asked afresh on every call, so whether the same ShakeTrigger comes back
    // depends on how those providers are scoped. The module method alone decides what is returned.
    return module.shakeTrigger(deviceConfigProvider.get(), shakeTriggerProvider.get());
  }

  public static ScreenshotModule_ShakeTriggerFactory create(
      ScreenshotModule module,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<ShakeTrigger> shakeTriggerProvider) {
    return new ScreenshotModule_ShakeTriggerFactory(
        module, deviceConfigProvider, shakeTriggerProvider);
  }

  /** Proxies {@link ScreenshotModule#shakeTrigger(DeviceConfig, ShakeTrigger)}. */
  @Nullable
  public static ScreenshotTrigger proxyShakeTrigger(
      ScreenshotModule instance,
      DeviceConfig deviceConfig,
      ShakeTrigger shakeTrigger) {
    return instance.shakeTrigger(deviceConfig, shakeTrigger);
  }
}
