/*
 * Builds a ServiceControlPanelPresenter for the dependency graph, taking its ServiceControl from a
 * provider each time get is called. The static helper builds one from a ServiceControl the caller
 * already holds.
 */
package com.tools.screenshot.triggers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceControlPanelPresenter_Factory implements Factory<ServiceControlPanelPresenter> {
  private final Provider<ServiceControl> serviceControlProvider;

  public ServiceControlPanelPresenter_Factory(Provider<ServiceControl> serviceControlProvider) {
    this.serviceControlProvider = serviceControlProvider;
  }

  @Override
  public ServiceControlPanelPresenter get() {
    // A new presenter is created on every call with no caching here, so sharing one instance must
    // come from scoping outside this class.
    return new ServiceControlPanelPresenter(serviceControlProvider.get());
  }

  public static ServiceControlPanelPresenter_Factory create(
      Provider<ServiceControl> serviceControlProvider) {
    return new ServiceControlPanelPresenter_Factory(serviceControlProvider);
  }

  /** Proxies {@link ServiceControlPanelPresenter#ServiceControlPanelPresenter(ServiceControl)}. */
  public static ServiceControlPanelPresenter newServiceControlPanelPresenter(
      ServiceControl serviceControl) {
    return new ServiceControlPanelPresenter(serviceControl);
  }
}
