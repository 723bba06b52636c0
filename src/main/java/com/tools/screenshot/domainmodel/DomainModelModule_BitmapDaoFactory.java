/*
 * Supplies a BitmapDao by pulling ScreenshotSettings from its provider on each get() and passing
 * it to the module's bitmapDao method. The result is not cached in this class; any scoping depends
 * on the providers and the component. A null from the module fails fast with a
 * NullPointerException carrying the message shown, and proxyBitmapDao does the same with a
 * settings instance given directly.
 */
package com.tools.screenshot.domainmodel;

import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_BitmapDaoFactory implements Factory<BitmapDao> {
  private final DomainModelModule module;

  private final Provider<ScreenshotSettings> screenshotSettingsProvider;

  public DomainModelModule_BitmapDaoFactory(

      DomainModelModule module, Provider<ScreenshotSettings> screenshotSettingsProvider) {

    this.module = module;

    this.screenshotSettingsProvider = screenshotSettingsProvider;
  }

  @Override
  public BitmapDao get() {

    return Preconditions.checkNotNull(
        module.bitmapDao(screenshotSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModelModule_BitmapDaoFactory create(
      DomainModelModule module, Provider<ScreenshotSettings> screenshotSettingsProvider) {
    return new DomainModelModule_BitmapDaoFactory(module, screenshotSettingsProvider);
  }

  public static BitmapDao proxyBitmapDao(
      DomainModelModule instance, ScreenshotSettings screenshotSettings) {
    return Preconditions.checkNotNull(
        instance.bitmapDao(screenshotSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
