/*
 * Sets nine fields of a TriggersFragmentPresenter from nine providers, with one get() per field on
 * each injectMembers call. create is a static shortcut to the constructor and takes the same
 * providers in the same order. Nothing is cached: a second injection calls every provider again
 * and overwrites every field.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;
import app.doodle.common.intent.IntentFactory;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TriggersFragmentPresenter_MembersInjector
    implements MembersInjector<TriggersFragmentPresenter> {
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<ButtonsComboTrigger> buttonsComboTriggerProvider;
  /**
   * Where TriggersModule supplies this binding, it yields null on devices that cannot capture, so
   * this field may be injected as null. The same holds for shakeTriggerProvider.
   */
  private final Provider<CheckPermissionOverlayTrigger> checkPermissionOverlayTriggerProvider;
  private final Provider<NotificationTrigger> notificationTriggerProvider;
  private final Provider<ShakeTrigger> shakeTriggerProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<IntentFactory> intentFactoryProvider;
  /**
   * From TriggersModule this is null below Android M (API 23), and it is injected as null there.
   */
  private final Provider<OverlayPermissionRequester> overlayPermissionRequesterProvider;

  public TriggersFragmentPresenter_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ButtonsComboTrigger> buttonsComboTriggerProvider,
      Provider<CheckPermissionOverlayTrigger> checkPermissionOverlayTriggerProvider,
      Provider<NotificationTrigger> notificationTriggerProvider,
      Provider<ShakeTrigger> shakeTriggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<OverlayPermissionRequester> overlayPermissionRequesterProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.buttonsComboTriggerProvider = buttonsComboTriggerProvider;
    this.checkPermissionOverlayTriggerProvider = checkPermissionOverlayTriggerProvider;
    this.notificationTriggerProvider = notificationTriggerProvider;
    this.shakeTriggerProvider = shakeTriggerProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.overlayPermissionRequesterProvider = overlayPermissionRequesterProvider;
  }

  /**
   * Takes the same argument order as the constructor, which only assigns; no provider is called
   * until injectMembers runs.
   */
  public static MembersInjector<TriggersFragmentPresenter> create(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<ButtonsComboTrigger> buttonsComboTriggerProvider,
      Provider<CheckPermissionOverlayTrigger> checkPermissionOverlayTriggerProvider,
      Provider<NotificationTrigger> notificationTriggerProvider,
      Provider<ShakeTrigger> shakeTriggerProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<OverlayPermissionRequester> overlayPermissionRequesterProvider) {
    return new TriggersFragmentPresenter_MembersInjector(
        screenshotManagerProvider, buttonsComboTriggerProvider, checkPermissionOverlayTriggerProvider,
        notificationTriggerProvider, shakeTriggerProvider, sharedPreferencesProvider,
        deviceConfigProvider, intentFactoryProvider, overlayPermissionRequesterProvider);
  }

  /**
   * Fields are assigned in declaration order with no null check, so a nullable binding lands in
   * its field as null. TriggersModule_OverlayTriggerFactory, by contrast, rejects null.
   */
  @Override
  public void injectMembers(TriggersFragmentPresenter instance) {
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.buttonsComboTrigger = buttonsComboTriggerProvider.get();
    instance.checkPermissionOverlayTrigger = checkPermissionOverlayTriggerProvider.get();
    instance.notificationTrigger = notificationTriggerProvider.get();
    instance.shakeTrigger = shakeTriggerProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    instance.deviceConfig = deviceConfigProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.overlayPermissionRequester = overlayPermissionRequesterProvider.get();
  }
}
