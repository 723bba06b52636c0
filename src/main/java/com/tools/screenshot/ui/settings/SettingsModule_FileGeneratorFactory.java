/*
 * Produces a FileGenerator by handing the current VideoSettings and ScreenshotSettings to
 * SettingsModule.fileGenerator. Both settings objects come from providers, so the generator is
 * built from the values those providers return when get runs.
 */
package com.tools.screenshot.ui.settings;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_FileGeneratorFactory implements Factory<FileGenerator> {
  private final SettingsModule module;
  private final Provider<VideoSettings> videoSettingsProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public SettingsModule_FileGeneratorFactory(
      SettingsModule module,
      Provider<VideoSettings> videoSettingsProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    this.module = module;
    this.videoSettingsProvider = videoSettingsProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  @Override
  public FileGenerator get() {
    // The video provider is read before the screenshot provider. A null result throws
    // NullPointerException with the message shown rather than reaching any consumer.
    return Preconditions.checkNotNull(
        module.fileGenerator(videoSettingsProvider.get(), screenshotSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper matching the constructor.
   */
  public static SettingsModule_FileGeneratorFactory create(
      SettingsModule module,
      Provider<VideoSettings> videoSettingsProvider,
      Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new SettingsModule_FileGeneratorFactory(module, videoSettingsProvider, screenshotSettingsProvider);
  }

  /**
   * Same null-checked call for callers that hold both settings objects already, without any
   * provider.
   */
  public static FileGenerator proxyFileGenerator(SettingsModule instance, VideoSettings videoSettings, ScreenshotSettings screenshotSettings) {
    return Preconditions.checkNotNull(
        instance.fileGenerator(videoSettings, screenshotSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
