/*
 * Fills every injectable field of a ScreenshotTriggersService in one injectMembers call. Eleven
 * fields come straight from their providers. Four more come from ScreenshotModule factory classes,
 * which combine a module made for that call with some of the same providers. The fifteen providers
 * are stored unchanged at construction and asked afresh through get() on each injection, so
 * nothing here caches an instance; whether services share objects depends only on how those
 * providers are scoped.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.notification.ScreenshotNotificationFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;
import com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter;
import com.tools.screenshot.ui.settings.AppSettings;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * The service's own parts come from a ScreenshotModule built on the service being injected.
 */
public final class ScreenshotTriggersService_MembersInjector
    implements MembersInjector<ScreenshotTriggersService> {
  /**
   * Most providers here feed the service field of the same type. Four of them are only ever passed
   * on to module factories and never read directly: those for the button-combo trigger, the
   * notification trigger, the shake trigger and the screenshot notification factory.
   */
  private final Provider<ScreenshotManager> screenshotManagerProvider;
  private final Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider;
  private final Provider<WindowViewManager> windowViewManagerProvider;
  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;
  private final Provider<AppSettings> appSettingsProvider;
  private final Provider<DeviceConfig> deviceConfigProvider;
  private final Provider<SettingsApplier> settingsApplierProvider;
  /**
   * Used twice: once read for the domainModel field, and once passed as a provider to the
   * latest-screenshot observer factory.
   */
  private final Provider<DomainModel> domainModelProvider;
  private final Provider<MediaProjectionManager> mediaProjectionManagerProvider;
  private final Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;
  private final Provider<ButtonsComboTrigger> buttonsComboTriggerProvider;
  private final Provider<NotificationTrigger> notificationTriggerProvider;
  private final Provider<ShakeTrigger> shakeTriggerProvider;
  private final Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider;

  /**
   * Only stores each provider without calling it, so nothing is created until injectMembers runs.
   */
  public ScreenshotTriggersService_MembersInjector(
      Provider<ScreenshotManager> screenshotManagerProvider,
      Provider<CheckPermissionOverlayTrigger> overlayTriggerProvider,
      Provider<WindowViewManager> windowViewManagerProvider,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<DeviceConfig> deviceConfigProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<MediaProjectionManager> mediaProjectionManagerProvider,
      Provider<RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ButtonsComboTrigger> buttonsComboTriggerProvider,
      Provider<NotificationTrigger> notificationTriggerProvider,
      Provider<ShakeTrigger> shakeTriggerProvider,
      Provider<ScreenshotNotificationFactory> screenshotNotificationFactoryProvider) {
    this.screenshotManagerProvider = screenshotManagerProvider;
    this.overlayTriggerProvider = overlayTriggerProvider;
    this.windowViewManagerProvider = windowViewManagerProvider;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.deviceConfigProvider = deviceConfigProvider;
    this.settingsApplierProvider = settingsApplierProvider;
    this.domainModelProvider = domainModelProvider;
    this.mediaProjectionManagerProvider = mediaProjectionManagerProvider;
    this.rootedDevicedScreenshoterProvider = rootedDevicedScreenshoterProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.buttonsComboTriggerProvider = buttonsComboTriggerProvider;
    this.notificationTriggerProvider = notificationTriggerProvider;
    this.shakeTriggerProvider = shakeTriggerProvider;
    this.screenshotNotificationFactoryProvider = screenshotNotificationFactoryProvider;
  }

  /**
   * Each call overwrites every field, using fresh get() results and a new module, so injecting the
   * same service twice replaces all fifteen fields.
   */
  @Override
  public void injectMembers(ScreenshotTriggersService instance) {
    // A new module bound to this instance is made on every call, so two injected services never
    // share a module object.
    ScreenshotModule module = new ScreenshotModule(instance);
    instance.screenshotManager = screenshotManagerProvider.get();
    instance.overlayTrigger = overlayTriggerProvider.get();
    instance.windowViewManager = windowViewManagerProvider.get();
    instance.miscNotificationFactory = miscNotificationFactoryProvider.get();
    instance.appSettings = appSettingsProvider.get();
    instance.deviceConfig = deviceConfigProvider.get();
    instance.settingsApplier = settingsApplierProvider.get();
    instance.domainModel = domainModelProvider.get();
    instance.mediaProjectionManager = mediaProjectionManagerProvider.get();
    instance.rootedDevicedScreenshoter = rootedDevicedScreenshoterProvider.get();
    instance.sharedPreferences = sharedPreferencesProvider.get();
    // The factory receives providers rather than values and resolves them itself; its get() result
    // is read once and stored in the field.
    instance.latestScreenshotObserver = ScreenshotModule_LatestScreenshotObserverFactory.create(
        module, buttonsComboTriggerProvider, domainModelProvider, miscNotificationFactoryProvider).get();
    // Joins the screenshot notification factory and the notification trigger providers under the
    // same per-call module.
    instance.notificationHandler = ScreenshotModule_NotificationHandlerFactory.create(
        module, screenshotNotificationFactoryProvider, notificationTriggerProvider).get();
    // Only the app settings provider goes to this factory; the same provider also filled the
    // appSettings field above.
    instance.screenOnOffReceiver = ScreenshotModule_ScreenOnOffReceiverFactory.create(
        module, appSettingsProvider).get();
    // Pairs the device config provider with the shake trigger provider; the field takes whatever
    // that module factory returns.
    instance.shakeTrigger = ScreenshotModule_ShakeTriggerFactory.create(
        module, deviceConfigProvider, shakeTriggerProvider).get();
  }
}
