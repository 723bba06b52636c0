package com.tools.screenshot.di;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.utils.intents.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a RateDialogBuilder through DialogsModule.builderRateDialog. No builder is kept, so
 * each get() call makes the module build one again.
 */
public final class DialogsModule_BuilderRateDialogFactory
    implements Factory<RateDialogBuilder> {
  private final DialogsModule module;

  private final Provider<RateViewPresenter> rateViewPresenterProvider;

  /**
   * Despite its name, this field provides an ab.utils.intents.IntentFactory, not an Intent.
   */
  private final Provider<IntentFactory> intentProvider;

  public DialogsModule_BuilderRateDialogFactory(
      DialogsModule module,
      Provider<RateViewPresenter> rateViewPresenterProvider,
      Provider<IntentFactory> intentProvider) {
    this.module = module;
    this.rateViewPresenterProvider = rateViewPresenterProvider;
    this.intentProvider = intentProvider;
  }

  @Override
  public RateDialogBuilder get() {
    // The presenter is resolved before the intent factory, and both are resolved on every call. A
    // null builder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.builderRateDialog(rateViewPresenterProvider.get(), intentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DialogsModule_BuilderRateDialogFactory create(
      DialogsModule module,
      Provider<RateViewPresenter> rateViewPresenterProvider,
      Provider<IntentFactory> intentProvider) {
    return new DialogsModule_BuilderRateDialogFactory(
        module, rateViewPresenterProvider, intentProvider);
  }

  /**
   * Takes both dependencies directly. The null rule matches get().
   */
  public static RateDialogBuilder proxyBuilderRateDialog(
      DialogsModule instance,
      RateViewPresenter rateViewPresenter,
      IntentFactory intentFactory) {
    return Preconditions.checkNotNull(
        instance.builderRateDialog(rateViewPresenter, intentFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
