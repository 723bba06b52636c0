/*
 * Wraps TriggersModule.overlayTrigger as a Factory. Each get builds an OverlayTrigger through the
 * module and rejects a null result.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies OverlayTrigger from the module, reading preferences from the provider on every get.
 */
public final class TriggersModule_OverlayTriggerFactory implements Factory<OverlayTrigger> {
  private final TriggersModule module;

  private final Provider<ISharedPreferences> preferencesProvider;

  public TriggersModule_OverlayTriggerFactory(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OverlayTrigger get() {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // the failure happens at get rather than later.
    return Preconditions.checkNotNull(module.overlayTrigger(preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that only calls the constructor.
   */
  public static TriggersModule_OverlayTriggerFactory create(TriggersModule module,
      Provider<ISharedPreferences> preferencesProvider) {
    return new TriggersModule_OverlayTriggerFactory(module, preferencesProvider);
  }
}
