/*
 * Supplies the sku string by calling MonetizationModule.provideSku with a DeviceConfig. get
 * fetches a DeviceConfig from its provider on each call, while proxySku uses a module and config
 * the caller passes in. Both reject a null sku: Preconditions.checkNotNull throws
 * NullPointerException with the given message instead of returning it.
 */
package com.tools.screenshot.monetization;

import com.tools.screenshot.main.DeviceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MonetizationModule_SkuFactory implements Factory<String> {
  private final MonetizationModule module;

  private final Provider<DeviceConfig> deviceConfigProvider;

  public MonetizationModule_SkuFactory(MonetizationModule module,
      Provider<DeviceConfig> deviceConfigProvider) {
    this.module = module;
    this.deviceConfigProvider = deviceConfigProvider;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideSku(deviceConfigProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MonetizationModule_SkuFactory create(MonetizationModule module,
      Provider<DeviceConfig> deviceConfigProvider) {
    return new MonetizationModule_SkuFactory(module, deviceConfigProvider);
  }

  public static String proxySku(MonetizationModule instance, DeviceConfig deviceConfig) {
    return Preconditions.checkNotNull(
        instance.provideSku(deviceConfig), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
