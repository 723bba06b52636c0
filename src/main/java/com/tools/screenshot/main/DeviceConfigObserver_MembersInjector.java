/*
 * Fills DeviceConfigObserver's three injected fields from providers: the share dialog builder, the
 * intent factory and the share message bound under the "SHARE" name. injectMembers takes one value
 * from each provider per call and assigns it straight to the package-visible field, so those
 * fields cannot be private. The static inject methods let each field be set on its own. Fields are
 * set in declaration order, with no null checks.
 */
package com.tools.screenshot.main;

import ab.dialogs.ShareDialogBuilder;

import app.doodle.common.intent.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceConfigObserver_MembersInjector
    implements MembersInjector<DeviceConfigObserver> {
  private final Provider<ShareDialogBuilder> shareDialogBuilderProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<String> shareAppMessageProvider;

  public DeviceConfigObserver_MembersInjector(
      Provider<ShareDialogBuilder> shareDialogBuilderProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<String> shareAppMessageProvider) {
    this.shareDialogBuilderProvider = shareDialogBuilderProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.shareAppMessageProvider = shareAppMessageProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers.
   */
  public static MembersInjector<DeviceConfigObserver> create(
      Provider<ShareDialogBuilder> shareDialogBuilderProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<String> shareAppMessageProvider) {
    return new DeviceConfigObserver_MembersInjector(
        shareDialogBuilderProvider, intentFactoryProvider, shareAppMessageProvider);
  }

  @Override
  public void injectMembers(DeviceConfigObserver instance) {
    injectShareDialogBuilder(instance, shareDialogBuilderProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectShareAppMessage(instance, shareAppMessageProvider.get());
  }

  public static void injectShareDialogBuilder(
      DeviceConfigObserver instance, ShareDialogBuilder shareDialogBuilder) {
    instance.shareDialogBuilder = shareDialogBuilder;
  }

  public static void injectIntentFactory(DeviceConfigObserver instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectShareAppMessage(DeviceConfigObserver instance, String shareAppMessage) {
    instance.shareAppMessage = shareAppMessage;
  }
}
