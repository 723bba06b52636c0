/*
 * Builds MainViewModel for injection from four providers: the context, the device config, the
 * rooted-device screenshoter and the billing handler. get takes one value from each provider in
 * constructor order and passes them straight through, so every call yields a new view model.
 * create wraps the providers just as the constructor does, and newMainViewModel builds a view
 * model from values already obtained.
 */
package com.tools.screenshot.main;

import android.content.Context;

import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceConfig> deviceConfigProvider;

  private final Provider<RootedDevicedScreenshoter> screenshoterProvider;

  private final Provider<BillingHandler> billingHandlerProvider;

  public MainViewModel_Factory(
      Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<RootedDevicedScreenshoter> screenshoterProvider,
      Provider<BillingHandler> billingHandlerProvider) {
    this.contextProvider = contextProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.screenshoterProvider = screenshoterProvider;
    this.billingHandlerProvider = billingHandlerProvider;
  }

  /**
   * Each call reads every provider again, so whether the view models share a DeviceConfig or
   * screenshoter depends on how those providers are bound.
   */
  @Override
  public MainViewModel get() {
    return new MainViewModel(
        contextProvider.get(),
        deviceConfigProvider.get(),
        screenshoterProvider.get(),
        billingHandlerProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<Context> contextProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<RootedDevicedScreenshoter> screenshoterProvider,
      Provider<BillingHandler> billingHandlerProvider) {
    return new MainViewModel_Factory(
        contextProvider, deviceConfigProvider, screenshoterProvider, billingHandlerProvider);
  }

  public static MainViewModel newMainViewModel(
      Context context,
      DeviceConfig deviceConfig,
      RootedDevicedScreenshoter screenshoter,
      BillingHandler billingHandler) {
    return new MainViewModel(context, deviceConfig, screenshoter, billingHandler);
  }
}
