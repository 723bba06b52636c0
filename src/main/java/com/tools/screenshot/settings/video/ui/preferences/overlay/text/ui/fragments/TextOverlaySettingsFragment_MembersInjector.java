/*
 * Dagger members injector that fills the textSettings field of TextOverlaySettingsFragment:
 * injectMembers asks the provider for a value on each call and assigns it through
 * injectTextSettings, which can also be called directly with a ready value.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlaySettingsFragment_MembersInjector implements MembersInjector<TextOverlaySettingsFragment> {
  private final Provider<TextSettings> textSettingsProvider;

  public TextOverlaySettingsFragment_MembersInjector(Provider<TextSettings> textSettingsProvider) {
    this.textSettingsProvider = textSettingsProvider;
  }

  public static MembersInjector<TextOverlaySettingsFragment> create(Provider<TextSettings> textSettingsProvider) {
    return new TextOverlaySettingsFragment_MembersInjector(textSettingsProvider);
  }

  @Override
  public void injectMembers(TextOverlaySettingsFragment instance) {
    injectTextSettings(instance, textSettingsProvider.get());
  }

  public static void injectTextSettings(TextOverlaySettingsFragment instance, TextSettings textSettings) {
    // Writes the field directly, so textSettings must stay visible to classes in this package.
    instance.textSettings = textSettings;
  }
}
