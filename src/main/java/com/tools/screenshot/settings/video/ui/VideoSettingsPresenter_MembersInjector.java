/*
 * Dagger members injector for VideoSettingsPresenter: injectMembers takes a SharedPreferences from
 * the provider and stores it in the presenter's package-visible sharedPreferences field. The field
 * must be filled before setupPreferences, whose camera setup reads it. injectSharedPreferences
 * sets the field directly without a provider.
 */
package com.tools.screenshot.settings.video.ui;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoSettingsPresenter_MembersInjector
		implements MembersInjector<VideoSettingsPresenter> {
	private final Provider<SharedPreferences> sharedPreferencesProvider;

	public VideoSettingsPresenter_MembersInjector(
			Provider<SharedPreferences> sharedPreferencesProvider) {
		this.sharedPreferencesProvider = sharedPreferencesProvider;
	}

	public static MembersInjector<VideoSettingsPresenter> create(
			Provider<SharedPreferences> sharedPreferencesProvider) {
		return new VideoSettingsPresenter_MembersInjector(sharedPreferencesProvider);
	}

	@Override public void injectMembers(VideoSettingsPresenter instance) {
		injectSharedPreferences(instance, sharedPreferencesProvider.get());
	}

	public static void injectSharedPreferences(VideoSettingsPresenter instance,
			SharedPreferences sharedPreferences) {
		instance.sharedPreferences = sharedPreferences;
	}
}
