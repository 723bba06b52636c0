/*
 * Dagger members injector that fills the sharedPreferences field of TextOverlaySettingsPresenter;
 * injectMembers asks the provider for a value on each call. It must run before a bold or italic
 * change arrives, since those handlers read sharedPreferences.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlaySettingsPresenter_MembersInjector implements MembersInjector<TextOverlaySettingsPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public TextOverlaySettingsPresenter_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<TextOverlaySettingsPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new TextOverlaySettingsPresenter_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(TextOverlaySettingsPresenter instance) {
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(TextOverlaySettingsPresenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
