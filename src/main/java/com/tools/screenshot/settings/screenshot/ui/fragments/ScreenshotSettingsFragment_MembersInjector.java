/*
 * Fills the two injected fields of ScreenshotSettingsFragment from providers. create and the
 * constructor only store the providers. injectMembers calls get on each provider for every
 * instance it fills, so whether instances share objects depends on how the providers are scoped.
 */
package com.tools.screenshot.settings.screenshot.ui.fragments;

import com.tools.screenshot.picker.file.FilePicker;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotSettingsFragment_MembersInjector implements MembersInjector<ScreenshotSettingsFragment> {
  private final Provider<FilePicker> filePickerProvider;
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public ScreenshotSettingsFragment_MembersInjector(Provider<FilePicker> filePickerProvider, Provider<ScreenshotSettings> screenshotSettingsProvider) {
    this.filePickerProvider = filePickerProvider;
    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  public static MembersInjector<ScreenshotSettingsFragment> create(Provider<FilePicker> filePickerProvider, Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new ScreenshotSettingsFragment_MembersInjector(filePickerProvider, screenshotSettingsProvider);
  }

  @Override
  public void injectMembers(ScreenshotSettingsFragment instance) {
    // Writing the fields directly requires them to be non-private and requires this class to share
    // the fragment's package.
    instance.filePicker = filePickerProvider.get();
    instance.screenshotSettings = screenshotSettingsProvider.get();
  }
}
