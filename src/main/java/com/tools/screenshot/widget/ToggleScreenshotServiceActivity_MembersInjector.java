/*
 * Dagger MembersInjector that sets the activity's viewModelFactory, the field onCreate then passes
 * to ViewModelProviders to obtain the BillingViewModel. injectMembers takes a value from the
 * Provider on every call.
 */
package com.tools.screenshot.widget;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToggleScreenshotServiceActivity_MembersInjector
    implements MembersInjector<ToggleScreenshotServiceActivity> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ToggleScreenshotServiceActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ToggleScreenshotServiceActivity> create(
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ToggleScreenshotServiceActivity_MembersInjector(factoryProvider);
  }

  @Override
  public void injectMembers(ToggleScreenshotServiceActivity instance) {
    injectFactory(instance, factoryProvider.get());
  }

  public static void injectFactory(
      ToggleScreenshotServiceActivity instance, ViewModelProvider.Factory factory) {
    // It must run before the ViewModelProviders lookup in onCreate; if this assignment is skipped,
    // that lookup runs with a null factory.
    instance.viewModelFactory = factory;
  }
}
