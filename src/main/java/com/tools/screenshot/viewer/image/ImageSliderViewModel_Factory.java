/*
 * Builds an ImageSliderViewModel for Dagger from four providers: a Cropper, a DomainModel, a
 * FileGenerator and ScreenshotSettings.
 */
package com.tools.screenshot.viewer.image;

import app.doodle.image.cropper.Cropper;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageSliderViewModel_Factory implements Factory<ImageSliderViewModel> {
  private final Provider<Cropper> cropperProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  /**
   * The providers are only stored here, so no dependency is built before get is called.
   */
  public ImageSliderViewModel_Factory(
      Provider<Cropper> cropperProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    this.cropperProvider = cropperProvider;
    this.domainModelProvider = domainModelProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  @Override
  public ImageSliderViewModel get() {
    // Each call asks every provider again and returns a new view model. Whether dependencies are
    // shared between calls depends on the providers' scopes, not on this class. The arguments
    // follow the constructor order: cropper, domain model, file generator, settings.
    return new ImageSliderViewModel(
        cropperProvider.get(),
        domainModelProvider.get(),
        fileGeneratorProvider.get(),
        screenshotSettingsProvider.get());
  }

  /**
   * Static creation helper that does the same as the constructor; it calls none of the providers.
   */
  public static ImageSliderViewModel_Factory create(
      Provider<Cropper> cropperProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new ImageSliderViewModel_Factory(
        cropperProvider, domainModelProvider, fileGeneratorProvider, screenshotSettingsProvider);
  }
}
