/*
 * Fills the fragment's imageSettings field, either from a held Provider through injectMembers or
 * directly through the static injectImageSettings. The fragment's updateImage reads that field
 * when the activity is created, so injection has to happen before then, as onCreate does.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import com.tools.screenshot.ui.settings.recorder.ImageSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlaySettingsFragment_MembersInjector implements MembersInjector<ImageOverlaySettingsFragment> {
  private final Provider<ImageSettings> imageSettingsProvider;

  public ImageOverlaySettingsFragment_MembersInjector(Provider<ImageSettings> imageSettingsProvider) {  
      this.imageSettingsProvider = imageSettingsProvider;
  }

  public static MembersInjector<ImageOverlaySettingsFragment> create(Provider<ImageSettings> imageSettingsProvider) {  
      return new ImageOverlaySettingsFragment_MembersInjector(imageSettingsProvider);
  }

  @Override
  public void injectMembers(ImageOverlaySettingsFragment instance) {  
    instance.imageSettings = imageSettingsProvider.get();
  }

  public static void injectImageSettings(ImageOverlaySettingsFragment instance, ImageSettings imageSettings) {  
    instance.imageSettings = imageSettings;
  }
}
