/*
 * A Dagger factory for SettingsApplier. It holds the module and one provider for each dependency
 * of provideSettingsApplier. On every get, it pulls a value from each provider and passes them, in
 * parameter order, to the module method. A null result is rejected with an exception. create is a
 * static shortcut for the constructor.
 */
package com.tools.screenshot.helpers;

import ab.commands.Command;
import ab.utils.SafeVibrator;

import android.content.Context;

import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds a new SettingsApplier through the module on every get().
 */
public final class HelperModule_ProvideSettingsApplierFactory implements Factory<SettingsApplier> {
  private final HelperModule module;

  /**
   * This is passed to the module as the first argument, the context.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<ScreenshotSettings> settingsProvider;

  private final Provider<ScreenshotNotificationFactory> factoryProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * A command that takes a MoveImageInput and yields a Boolean. Its type must match the module
   * method's parameter exactly for the factory to compile.
   */
  private final Provider<Command<MoveImageInput, Void, Boolean>> moveCommandProvider;

  private final Provider<SafeVibrator> safeVibratorProvider;

  public HelperModule_ProvideSettingsApplierFactory(
      HelperModule module,
      Provider<Context> appContextProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<ScreenshotSettings> settingsProvider,
      Provider<ScreenshotNotificationFactory> factoryProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Command<MoveImageInput, Void, Boolean>> moveCommandProvider,
      Provider<SafeVibrator> safeVibratorProvider) {
    // Only providers are stored, not values, so nothing is resolved until get runs.
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.settingsProvider = settingsProvider;
    this.factoryProvider = factoryProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.moveCommandProvider = moveCommandProvider;
    this.safeVibratorProvider = safeVibratorProvider;
  }

  @Override
  public SettingsApplier get() {
    // Each provider is called once per get. Whether that returns a shared or a new instance
    // depends on how the provider is bound.
    return Preconditions.checkNotNull(
        module.provideSettingsApplier(
            appContextProvider.get(),
            fileGeneratorProvider.get(),
            settingsProvider.get(),
            factoryProvider.get(),
            intentFactoryProvider.get(),
            moveCommandProvider.get(),
            safeVibratorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them.
   */
  public static HelperModule_ProvideSettingsApplierFactory create(
      HelperModule module,
      Provider<Context> appContextProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<ScreenshotSettings> settingsProvider,
      Provider<ScreenshotNotificationFactory> factoryProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Command<MoveImageInput, Void, Boolean>> moveCommandProvider,
      Provider<SafeVibrator> safeVibratorProvider) {
    return new HelperModule_ProvideSettingsApplierFactory(module, appContextProvider,
        fileGeneratorProvider, settingsProvider, factoryProvider, intentFactoryProvider,
        moveCommandProvider, safeVibratorProvider);
  }
}
