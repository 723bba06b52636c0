/*
 * Supplies DialogFactory instances to the dependency graph, drawing a SharedPreferences and a
 * Toaster from their providers.
 */
package com.tools.screenshot.ui.dialogs;

import android.content.SharedPreferences;

import app.doodle.common.utils.Toaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DialogFactory_Factory implements Factory<DialogFactory> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<Toaster> toasterProvider;

  public DialogFactory_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Toaster> toasterProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.toasterProvider = toasterProvider;
  }

  @Override
  public DialogFactory get() {
    // Both providers are queried and a new DialogFactory is built on every call. This class keeps
    // no instance of its own.
    return new DialogFactory(sharedPreferencesProvider.get(), toasterProvider.get());
  }

  public static DialogFactory_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Toaster> toasterProvider) {
    return new DialogFactory_Factory(sharedPreferencesProvider, toasterProvider);
  }

  /**
   * Builds from instances already in hand and never touches any provider.
   */
  public static DialogFactory newDialogFactory(SharedPreferences sharedPreferences, Toaster toaster) {
    return new DialogFactory(sharedPreferences, toaster);
  }
}
