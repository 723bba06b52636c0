/*
 * Dagger members injector for PauseableRecoderErrorHandlerActivity. It holds a provider of
 * VideoSettings, and each injectMembers call takes one value from that provider and assigns it to
 * the activity's videoSettings field.
 */
package com.tools.screenshot.recorder.ui.activities;

import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PauseableRecoderErrorHandlerActivity_MembersInjector implements MembersInjector<PauseableRecoderErrorHandlerActivity> {
  private final Provider<VideoSettings> videoSettingsProvider;

  public PauseableRecoderErrorHandlerActivity_MembersInjector(Provider<VideoSettings> videoSettingsProvider) {
    this.videoSettingsProvider = videoSettingsProvider;
  }

  public static MembersInjector<PauseableRecoderErrorHandlerActivity> create(Provider<VideoSettings> videoSettingsProvider) {
    return new PauseableRecoderErrorHandlerActivity_MembersInjector(videoSettingsProvider);
  }

  @Override
  public void injectMembers(PauseableRecoderErrorHandlerActivity instance) {
    // get() is called once per injected activity, so the provider's own binding decides whether
    // activities share one VideoSettings.
    injectVideoSettings(instance, videoSettingsProvider.get());
  }

  /**
   * This static helper lets a caller assign an already obtained VideoSettings without the
   * provider; it writes the field directly, so that field cannot be private.
   */
  public static void injectVideoSettings(PauseableRecoderErrorHandlerActivity instance, VideoSettings videoSettings) {
    instance.videoSettings = videoSettings;
  }
}
