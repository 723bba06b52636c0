/*
 * Fills the screenshotManager field of a StartServiceActivity from a provider when injectMembers
 * is called. The static injectScreenshotManager writes a given manager straight into that field,
 * so the field must be visible from this package.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartServiceActivity_MembersInjector implements MembersInjector<StartServiceActivity> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public StartServiceActivity_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<StartServiceActivity> create(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new StartServiceActivity_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public void injectMembers(StartServiceActivity instance) {
    // The provider is asked once per injection, so each activity instance gets whatever the
    // provider yields at that moment.
    injectScreenshotManager(instance, screenshotManagerProvider.get());
  }

  public static void injectScreenshotManager(
      StartServiceActivity instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }
}
