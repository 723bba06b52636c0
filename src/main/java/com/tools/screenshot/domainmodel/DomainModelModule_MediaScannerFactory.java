/*
 * Provides the MediaScanner by reading a Context and a ScreenshotManager from their providers on
 * each get() and handing both to the module's mediaScanner method. Each call asks the providers
 * afresh; whether they return shared instances depends on how they are bound. A null from the
 * module throws NullPointerException with the message shown.
 */
package com.tools.screenshot.domainmodel;

import android.content.Context;

import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DomainModelModule_MediaScannerFactory implements Factory<MediaScanner> {
  private final DomainModelModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ScreenshotManager> screenshotManagerProvider;

  public DomainModelModule_MediaScannerFactory(
      DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {

    this.module = module;

    this.contextProvider = contextProvider;

    this.screenshotManagerProvider = screenshotManagerProvider;
  }

  @Override
  public MediaScanner get() {

    return Preconditions.checkNotNull(
        module.mediaScanner(contextProvider.get(), screenshotManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DomainModelModule_MediaScannerFactory create(
      DomainModelModule module,
      Provider<Context> contextProvider,
      Provider<ScreenshotManager> screenshotManagerProvider) {
    return new DomainModelModule_MediaScannerFactory(
        module, contextProvider, screenshotManagerProvider);
  }

  /**
   * Skips the providers and calls the module with the given context and manager, applying the same
   * null check.
   */
  public static MediaScanner proxyMediaScanner(
      DomainModelModule instance, Context context, ScreenshotManager screenshotManager) {
    return Preconditions.checkNotNull(
        instance.mediaScanner(context, screenshotManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
