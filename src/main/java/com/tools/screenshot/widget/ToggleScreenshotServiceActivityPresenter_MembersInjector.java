/*
 * Dagger MembersInjector that sets the presenter's screenshotManager field. injectMembers takes a
 * value from the Provider on each call, and the static method assigns an instance the caller
 * already holds. The activity builds its presenter by hand and then calls attach, so this is the
 * route by which that presenter can be filled.
 */
package com.tools.screenshot.widget;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToggleScreenshotServiceActivityPresenter_MembersInjector
    implements MembersInjector<ToggleScreenshotServiceActivityPresenter> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public ToggleScreenshotServiceActivityPresenter_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  public static MembersInjector<ToggleScreenshotServiceActivityPresenter> create(
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new ToggleScreenshotServiceActivityPresenter_MembersInjector(screenshotManagerProvider);
  }

  @Override
  public void injectMembers(ToggleScreenshotServiceActivityPresenter instance) {
    injectScreenshotManager(instance, screenshotManagerProvider.get());
  }

  public static void injectScreenshotManager(
      ToggleScreenshotServiceActivityPresenter instance, ScreenshotManager screenshotManager) {
    // The presenter's field must stay non-private for this direct assignment.
    instance.screenshotManager = screenshotManager;
  }
}
