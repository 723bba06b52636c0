/*
 * Implements Dagger's MembersInjector for AppSettingsFragmentPresenter: injectMembers takes one
 * DeviceConfig from the provider given at construction and writes it straight into the presenter's
 * deviceConfig field, so that field must stay visible to this package. The static
 * injectDeviceConfig sets the field without going through a provider.
 */
package com.tools.screenshot.settings.ui;

import com.tools.screenshot.main.DeviceConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppSettingsFragmentPresenter_MembersInjector
		implements MembersInjector<AppSettingsFragmentPresenter> {
	private final Provider<DeviceConfig> deviceConfigProvider;

	public AppSettingsFragmentPresenter_MembersInjector(
			Provider<DeviceConfig> deviceConfigProvider) {
		this.deviceConfigProvider = deviceConfigProvider;
	}

	public static MembersInjector<AppSettingsFragmentPresenter> create(
			Provider<DeviceConfig> deviceConfigProvider) {
		return new AppSettingsFragmentPresenter_MembersInjector(deviceConfigProvider);
	}

	@Override public void injectMembers(AppSettingsFragmentPresenter instance) {
		// Provider.get() is called once per injection, so each presenter receives whatever the
		// provider hands out at that moment.
		injectDeviceConfig(instance, deviceConfigProvider.get());
	}

	public static void injectDeviceConfig(AppSettingsFragmentPresenter instance,
			DeviceConfig deviceConfig) {
		instance.deviceConfig = deviceConfig;
	}
}
