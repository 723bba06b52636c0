/*
 * Dagger factory that builds the latest screenshot observer. Each get resolves a button combo
 * trigger, a domain model and a misc notification factory from their providers and passes them, in
 * that order, to the module's latestScreenshotObserver. A null result fails with a
 * NullPointerException carrying the given message.
 */
package com.tools.screenshot.triggers;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.notification.MiscNotificationFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ScreenshotModule_LatestScreenshotObserverFactory implements Factory<LatestScreenshotObserver> {
  private final ScreenshotModule module;

  private final Provider<ButtonsComboTrigger> buttonsComboTriggerProvider;

  private final Provider<DomainModel> domainModelProvider;

  /**
   * Resolved on every get alongside the other two providers and handed to the module method as its
   * third argument.
   */
  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  public ScreenshotModule_LatestScreenshotObserverFactory(ScreenshotModule module, Provider<ButtonsComboTrigger> buttonsComboTriggerProvider, Provider<DomainModel> domainModelProvider, Provider<MiscNotificationFactory> notificationFactoryProvider) {
    this.module = module;
    this.buttonsComboTriggerProvider = buttonsComboTriggerProvider;
    this.domainModelProvider = domainModelProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
  }

  /**
   * Keeps no instance between calls: each call resolves all three providers and asks the module
   * again, so whether callers share one observer depends on the module and the surrounding scope.
   */
  @Override
  public LatestScreenshotObserver get() {
    return Preconditions.checkNotNull(module.latestScreenshotObserver(buttonsComboTriggerProvider.get(), domainModelProvider.get(), notificationFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creation method used when wiring the graph. It only stores the module and the three
   * providers.
   */
  public static ScreenshotModule_LatestScreenshotObserverFactory create(ScreenshotModule module, Provider<ButtonsComboTrigger> buttonsComboTriggerProvider, Provider<DomainModel> domainModelProvider, Provider<MiscNotificationFactory> notificationFactoryProvider) {
    return new ScreenshotModule_LatestScreenshotObserverFactory(module, buttonsComboTriggerProvider, domainModelProvider, notificationFactoryProvider);
  }

  /**
   * Calls the module method directly with explicit arguments in the same order as get, under the
   * same null check.
   */
  public static LatestScreenshotObserver proxyLatestScreenshotObserver(ScreenshotModule instance, ButtonsComboTrigger buttonsComboTrigger, DomainModel domainModel, MiscNotificationFactory notificationFactory) {
    return Preconditions.checkNotNull(instance.latestScreenshotObserver(buttonsComboTrigger, domainModel, notificationFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
