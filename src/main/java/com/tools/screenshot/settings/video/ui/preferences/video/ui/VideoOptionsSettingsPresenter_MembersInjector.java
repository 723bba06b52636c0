package com.tools.screenshot.settings.video.ui.preferences.video.ui;

import android.content.SharedPreferences;

import app.doodle.common.utils.Toaster;

import com.tools.screenshot.picker.file.FilePicker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for VideoOptionsSettingsPresenter: injectMembers fills
 * sharedPreferences, filePicker and toaster in that order, asking each provider for a value on
 * each call, and each static inject method can also assign one field directly. The fragment runs
 * this injection before setupPreferences, which needs sharedPreferences when binding record_audio,
 * and the file picker and toaster are used later for picking and reporting directories.
 */
public final class VideoOptionsSettingsPresenter_MembersInjector implements MembersInjector<VideoOptionsSettingsPresenter> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<FilePicker> filePickerProvider;
  private final Provider<Toaster> toasterProvider;

  public VideoOptionsSettingsPresenter_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FilePicker> filePickerProvider, Provider<Toaster> toasterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.filePickerProvider = filePickerProvider;
    this.toasterProvider = toasterProvider;
  }

  public static MembersInjector<VideoOptionsSettingsPresenter> create(Provider<SharedPreferences> sharedPreferencesProvider, Provider<FilePicker> filePickerProvider, Provider<Toaster> toasterProvider) {
    return new VideoOptionsSettingsPresenter_MembersInjector(sharedPreferencesProvider, filePickerProvider, toasterProvider);
  }

  @Override
  public void injectMembers(VideoOptionsSettingsPresenter instance) {
    // Each call replaces all three fields, so injecting twice swaps in whatever the providers
    // return the second time.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectFilePicker(instance, filePickerProvider.get());
    injectToaster(instance, toasterProvider.get());
  }

  public static void injectSharedPreferences(VideoOptionsSettingsPresenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectFilePicker(VideoOptionsSettingsPresenter instance, FilePicker filePicker) {
    instance.filePicker = filePicker;
  }

  public static void injectToaster(VideoOptionsSettingsPresenter instance, Toaster toaster) {
    instance.toaster = toaster;
  }
}
