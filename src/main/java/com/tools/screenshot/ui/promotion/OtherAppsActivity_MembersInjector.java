/*
 * Sets the package-visible intentFactory field of an OtherAppsActivity. Each injectMembers call
 * reads a fresh value from the provider.
 */
package com.tools.screenshot.ui.promotion;

import ab.utils.intents.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherAppsActivity_MembersInjector implements MembersInjector<OtherAppsActivity> {
  private final Provider<IntentFactory> intentFactoryProvider;

  public OtherAppsActivity_MembersInjector(Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<OtherAppsActivity> create(Provider<IntentFactory> intentFactoryProvider) {
    return new OtherAppsActivity_MembersInjector(intentFactoryProvider);
  }

  @Override
  public void injectMembers(OtherAppsActivity instance) {
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Assigns a given IntentFactory directly, replacing whatever the activity held before.
   */
  public static void injectIntentFactory(OtherAppsActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
