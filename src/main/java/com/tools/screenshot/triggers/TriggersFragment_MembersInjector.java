/*
 * Dagger members injector for TriggersFragment that writes a ViewModelProvider.Factory into
 * viewModelFactory and a ServiceControlPanelPresenter into serviceControlPanel, taking each from
 * its provider at injection time.
 */
package com.tools.screenshot.triggers;

import android.arch.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TriggersFragment_MembersInjector implements MembersInjector<TriggersFragment> {
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<ServiceControlPanelPresenter> serviceControlPanelPresenterProvider;

  public TriggersFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ServiceControlPanelPresenter> serviceControlPanelPresenterProvider) {
    this.factoryProvider = factoryProvider;
    this.serviceControlPanelPresenterProvider = serviceControlPanelPresenterProvider;
  }

  public static MembersInjector<TriggersFragment> create(
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<ServiceControlPanelPresenter> serviceControlPanelPresenterProvider) {
    return new TriggersFragment_MembersInjector(factoryProvider, serviceControlPanelPresenterProvider);
  }

  @Override
  public void injectMembers(TriggersFragment instance) {
    // Both providers are queried on every injectMembers call, the factory first.
    injectFactory(instance, factoryProvider.get());
    injectServiceControlPanelPresenter(instance, serviceControlPanelPresenterProvider.get());
  }

  public static void injectFactory(TriggersFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectServiceControlPanelPresenter(TriggersFragment instance,
      Object serviceControlPanelPresenter) {
    // Takes Object and casts it, so a value of any other type fails here with ClassCastException.
    instance.serviceControlPanel = (ServiceControlPanelPresenter) serviceControlPanelPresenter;
  }
}
