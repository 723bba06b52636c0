/*
 * A Dagger factory that builds a new EnterTextDialog through HelperModule.provideEnterTextDialog
 * each time get is called.
 */
package com.tools.screenshot.helpers;

import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new EnterTextDialog through the module on every get().
 */
public final class HelperModule_ProvideEnterTextDialogFactory implements Factory<EnterTextDialog> {
  private final HelperModule module;

  public HelperModule_ProvideEnterTextDialogFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public EnterTextDialog get() {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(
        module.provideEnterTextDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HelperModule_ProvideEnterTextDialogFactory create(HelperModule module) {
    return new HelperModule_ProvideEnterTextDialogFactory(module);
  }
}
