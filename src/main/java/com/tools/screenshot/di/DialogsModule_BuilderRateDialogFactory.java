/*
 * Supplies a RateDialogBuilder by calling DialogsModule.builderRateDialog with a RateViewPresenter
 * and an IntentFactory, each resolved from its own provider. The presenter can itself come from
 * the RateViewPresenter factory in this document.
 */
package com.tools.screenshot.di;

import ab.dialogs.RateDialogBuilder;
import ab.dialogs.RateViewPresenter;
import ab.utils.intents.IntentFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DialogsModule_BuilderRateDialogFactory
    implements Factory<RateDialogBuilder> {
  private final DialogsModule module;

  private final Provider<RateViewPresenter> rateViewPresenterProvider;

  /**
   * This is the ab.utils.intents IntentFactory, a different type from the one AppModule supplies
   * in this document, so the graph must bind this type separately.
   */
  private final Provider<IntentFactory> intentFactoryProvider;

  public DialogsModule_BuilderRateDialogFactory(
      DialogsModule module,
      Provider<RateViewPresenter> rateViewPresenterProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.module = module;
    this.rateViewPresenterProvider = rateViewPresenterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public RateDialogBuilder get() {
    // Both providers are resolved on every call, presenter first, then intent factory, and both
    // values go to the module. A null builder throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.builderRateDialog(rateViewPresenterProvider.get(), intentFactoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static DialogsModule_BuilderRateDialogFactory create(
      DialogsModule module,
      Provider<RateViewPresenter> rateViewPresenterProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new DialogsModule_BuilderRateDialogFactory(
        module, rateViewPresenterProvider, intentFactoryProvider);
  }

  /**
   * Static path for callers already holding both dependencies. It applies the same non-null rule
   * without any providers.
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
