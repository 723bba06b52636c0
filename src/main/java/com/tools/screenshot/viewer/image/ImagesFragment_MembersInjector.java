/*
 * Dagger members injector that sets three package-visible fields of an ImagesFragment: screenshot
 * settings, intent factory, and the ViewModelProvider.Factory stored as viewModelFactory. The
 * providers are kept unresolved at construction. Each injectMembers call asks every provider for a
 * value once and assigns it, in that fixed order, through the static inject methods, which can
 * also be used on their own.
 */
package com.tools.screenshot.viewer.image;

import android.arch.lifecycle.ViewModelProvider;

import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragment_MembersInjector implements MembersInjector<ImagesFragment> {
  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ImagesFragment_MembersInjector(Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.screenshotSettingsProvider = screenshotSettingsProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ImagesFragment> create(
      Provider<ScreenshotSettings> screenshotSettingsProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ImagesFragment_MembersInjector(
        screenshotSettingsProvider, intentFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * The fragment's fields are filled only here, so viewModelFactory is unset until this runs, and
   * a throwing provider leaves the later fields unset.
   */
  @Override
  public void injectMembers(ImagesFragment instance) {
    injectScreenshotSettings(instance, screenshotSettingsProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectScreenshotSettings(
      ImagesFragment instance, ScreenshotSettings screenshotSettings) {
    instance.screenshotSettings = screenshotSettings;
  }

  public static void injectIntentFactory(ImagesFragment instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * Named injectFactory although it writes the viewModelFactory field; the direct write needs that
   * field to stay package-visible.
   */
  public static void injectFactory(
      ImagesFragment instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }
}
