/*
 * Dagger members injector for ImageOverlay. It keeps an ImageSettings provider, and each
 * injectMembers call takes one value from it and stores that value in the overlay's imageSettings
 * field.
 */
package com.tools.screenshot.recorder.ui.widgets;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlay_MembersInjector implements MembersInjector<ImageOverlay> {
  private final Provider<ImageSettings> imageSettingsProvider;

  public ImageOverlay_MembersInjector(Provider<ImageSettings> imageSettingsProvider) {
    this.imageSettingsProvider = imageSettingsProvider;
  }

  public static MembersInjector<ImageOverlay> create(Provider<ImageSettings> imageSettingsProvider) {
    return new ImageOverlay_MembersInjector(imageSettingsProvider);
  }

  @Override
  public void injectMembers(ImageOverlay instance) {
    injectImageSettings(instance, imageSettingsProvider.get());
  }

  /**
   * Static so a caller can assign an ImageSettings it already holds without the provider; because
   * it writes the field directly, that field cannot be private.
   */
  public static void injectImageSettings(ImageOverlay instance, ImageSettings imageSettings) {
    instance.imageSettings = imageSettings;
  }
}
