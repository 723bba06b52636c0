/*
 * Dagger MembersInjector for the quick-settings tile service that sets two fields,
 * screenshotManager and intentFactory, each from its own Provider. injectMembers takes a value
 * from both Providers on every call. The static inject methods let a caller assign a single field
 * from an instance it already holds.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenshotCaptureTileService_MembersInjector
    implements MembersInjector<ScreenshotCaptureTileService> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  private final Provider<ToggleScreenshotIntentFactory> intentFactoryProvider;

  public ScreenshotCaptureTileService_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ToggleScreenshotIntentFactory> intentFactoryProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<ScreenshotCaptureTileService> create(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ToggleScreenshotIntentFactory> intentFactoryProvider) {
    return new ScreenshotCaptureTileService_MembersInjector(
        screenshotManagerProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(ScreenshotCaptureTileService instance) {
    // The two fields are independent, so their order only decides which Provider is asked first;
    // if the first get throws, the second field is left unset.
    injectScreenshotManager(instance, screenshotManagerProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  public static void injectScreenshotManager(
      ScreenshotCaptureTileService instance, ScreenshotManager screenshotManager) {
    instance.screenshotManager = screenshotManager;
  }

  public static void injectIntentFactory(
      ScreenshotCaptureTileService instance, ToggleScreenshotIntentFactory intentFactory) {
    // Like screenshotManager, intentFactory must stay non-private in ScreenshotCaptureTileService
    // for this assignment to compile.
    instance.intentFactory = intentFactory;
  }
}
