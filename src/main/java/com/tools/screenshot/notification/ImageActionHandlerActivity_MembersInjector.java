/*
 * Fills the three @Inject fields of ImageActionHandlerActivity from Dagger providers.
 * injectMembers takes one value from each provider in order: view model factory, toaster, then
 * file sharer. It hands each value to a static helper that writes the package-visible field
 * directly. Those fields therefore cannot be private.
 */
package com.tools.screenshot.notification;

import android.arch.lifecycle.ViewModelProvider;

import app.doodle.common.utils.Toaster;

import com.tools.screenshot.utils.FileSharer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageActionHandlerActivity_MembersInjector
    implements MembersInjector<ImageActionHandlerActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<Toaster> toasterProvider;

  private final Provider<FileSharer> fileSharerProvider;

  public ImageActionHandlerActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toaster> toasterProvider,
      Provider<FileSharer> fileSharerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.toasterProvider = toasterProvider;
    this.fileSharerProvider = fileSharerProvider;
  }

  /**
   * Static entry point used by the component. It does the same as calling the constructor and does
   * not call any provider.
   */
  public static MembersInjector<ImageActionHandlerActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<Toaster> toasterProvider,
      Provider<FileSharer> fileSharerProvider) {
    return new ImageActionHandlerActivity_MembersInjector(
        viewModelFactoryProvider, toasterProvider, fileSharerProvider);
  }

  @Override
  public void injectMembers(ImageActionHandlerActivity instance) {
    injectFactory(instance, viewModelFactoryProvider.get());
    injectToaster(instance, toasterProvider.get());
    injectFileSharer(instance, fileSharerProvider.get());
  }

  /**
   * Each static helper assigns exactly one field and leaves the others untouched.
   */
  public static void injectFactory(
      ImageActionHandlerActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectToaster(
      ImageActionHandlerActivity instance, Toaster toaster) {
    instance.toaster = toaster;
  }

  public static void injectFileSharer(
      ImageActionHandlerActivity instance, FileSharer fileSharer) {
    instance.fileSharer = fileSharer;
  }
}
