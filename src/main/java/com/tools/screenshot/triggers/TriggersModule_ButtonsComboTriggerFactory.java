/*
 * Dagger factory that builds a ButtonsComboTrigger by calling TriggersModule.buttonsComboTrigger
 * with preferences taken from its provider.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TriggersModule_ButtonsComboTriggerFactory implements Factory<ButtonsComboTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public TriggersModule_ButtonsComboTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ButtonsComboTrigger get() {
    // Queries the preferences provider on each get; if the module returns null, checkNotNull
    // throws NullPointerException with this message instead of returning it.
    return Preconditions.checkNotNull(module.buttonsComboTrigger(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TriggersModule_ButtonsComboTriggerFactory create(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_ButtonsComboTriggerFactory(module, preferencesProvider);
  }

  public static ButtonsComboTrigger proxyButtonsComboTrigger(TriggersModule instance,
      ISharedPreferences preferences) {
    // Static form for callers that already hold the module and the preferences, with the same null
    // check.
    return Preconditions.checkNotNull(instance.buttonsComboTrigger(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
