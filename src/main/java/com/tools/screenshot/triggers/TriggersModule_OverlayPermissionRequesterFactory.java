/*
 * Dagger factory that gets an OverlayPermissionRequester from
 * TriggersModule.overlayPermissionRequester, passing in the provided IntentFactory.
 */
package com.tools.screenshot.triggers;

import android.support.annotation.Nullable;

import app.doodle.common.intent.IntentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TriggersModule_OverlayPermissionRequesterFactory implements Factory<OverlayPermissionRequester> {
  private final TriggersModule module;

  private final Provider<IntentFactory> intentFactoryProvider;

  public TriggersModule_OverlayPermissionRequesterFactory(TriggersModule module,
      Provider<IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  @Nullable
  public OverlayPermissionRequester get() {
    // No null check, so a null from the module reaches the presenter's @Nullable
    // overlayPermissionRequester field.
    return module.overlayPermissionRequester(intentFactoryProvider.get());
  }

  public static TriggersModule_OverlayPermissionRequesterFactory create(TriggersModule module,
      Provider<IntentFactory> intentFactoryProvider) {
    return new TriggersModule_OverlayPermissionRequesterFactory(module, intentFactoryProvider);
  }

  @Nullable
  public static OverlayPermissionRequester proxyOverlayPermissionRequester(TriggersModule instance,
      IntentFactory intentFactory) {
    // Static form for callers that already hold the module and the IntentFactory; it can also
    // return null.
    return instance.overlayPermissionRequester(intentFactory);
  }
}
