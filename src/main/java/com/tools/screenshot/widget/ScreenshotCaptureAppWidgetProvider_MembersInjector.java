/*
 * Dagger MembersInjector that fills the widget provider's screenshotManager field. injectMembers
 * takes a value from the Provider on every call, so the Provider's scoping decides whether
 * instances are shared. The static injectScreenshotManager assigns an instance the caller already
 * holds.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotCaptureAppWidgetProvider_MembersInjector
    implements MembersInjector<ScreenshotCaptureAppWidgetProvider> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ScreenshotCaptureAppWidgetProvider_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<ScreenshotCaptureAppWidgetProvider> create(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ScreenshotCaptureAppWidgetProvider_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public void injectMembers(ScreenshotCaptureAppWidgetProvider instance) {
    injectScreenshotManager(instance, screenshotManagerProvider.get());
  }

  public static void injectScreenshotManager(
      ScreenshotCaptureAppWidgetProvider instance, ScreenshotManager screenshotManager) {
    // Direct assignment means the field must stay non-private in
    // ScreenshotCaptureAppWidgetProvider; making it private breaks this line.
    instance.screenshotManager = screenshotManager;
  }
}
