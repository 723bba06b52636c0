/*
 * Dagger members injector for TextOverlay. It keeps a TextSettings provider, and each
 * injectMembers call takes one value from it and stores that value in the overlay's textSettings
 * field.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.ui.settings.recorder.TextSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextOverlay_MembersInjector implements MembersInjector<TextOverlay> {
  private final Provider<TextSettings> textSettingsProvider;

  public TextOverlay_MembersInjector(Provider<TextSettings> textSettingsProvider) {
    this.textSettingsProvider = textSettingsProvider;
  }

  public static MembersInjector<TextOverlay> create(Provider<TextSettings> textSettingsProvider) {
    return new TextOverlay_MembersInjector(textSettingsProvider);
  }

  @Override
  public void injectMembers(TextOverlay instance) {
    injectTextSettings(instance, textSettingsProvider.get());
  }

  /**
   * Static so a caller can assign a TextSettings it already holds; the direct field write means
   * that field cannot be private.
   */
  public static void injectTextSettings(TextOverlay instance, TextSettings textSettings) {
    instance.textSettings = textSettings;
  }
}
