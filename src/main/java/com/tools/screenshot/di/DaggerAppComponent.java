/*
 * Implements AppComponent by wiring providers. The constructor runs initialize, which assigns each
 * Provider field once from the Builder's modules in dependency order. Inject methods then feed
 * those providers, or values taken from them, into each target's members injector, and provision
 * methods return provider.get(). DoubleCheck-wrapped providers are the component's singletons and
 * last as long as this instance, which AppComponentFactory keeps per application context; every
 * other provider is not cached here. Builder.build supplies default modules for everything except
 * AppModule, which must be set.
 */
package com.tools.screenshot.di;

import ab.dialogs.RateViewPresenter;
import ab.dialogs.ShareDialogBuilder;
import ab.dialogs.ShareViewPresenter;
import ab.preferences.ISharedPreferences;
import ab.utils.NotificationUtils;
import ab.utils.SafeVibrator;
import ab.utils.intents.IntentParser;
import ab.utils.mediastore.MediaStoreDao;

import android.app.NotificationManager;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.projection.MediaProjectionManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.WindowManager;

import app.doodle.common.intent.IntentFactory;
import app.doodle.common.utils.ClipboardService;
import app.doodle.common.utils.Toaster;

import com.tools.screenshot.browser.BrowserModule;
import com.tools.screenshot.browser.BrowserModule_PrefUrlFactory;
import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.main.DeviceConfig_Factory;
import com.tools.screenshot.monetization.BillingActivity;
import com.tools.screenshot.monetization.BillingActivity_MembersInjector;
import com.tools.screenshot.monetization.BillingEventsListener;
import com.tools.screenshot.monetization.BillingEventsListener_MembersInjector;
import com.tools.screenshot.monetization.BillingHandler;
import com.tools.screenshot.monetization.BillingHandler_Factory;
import com.tools.screenshot.monetization.BillingViewModel;
import com.tools.screenshot.monetization.BillingViewModel_Factory;
import com.tools.screenshot.monetization.MonetizationModule;
import com.tools.screenshot.monetization.MonetizationModule_SkuFactory;
import com.tools.screenshot.preferences.StringPreference;
import com.tools.screenshot.ui.promotion.OtherAppsActivity;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter;
import com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter_MembersInjector;
import com.tools.screenshot.ui.promotion.OtherAppsActivity_MembersInjector;
import com.tools.screenshot.viewer.image.ImageSliderViewModel;
import com.tools.screenshot.viewer.image.ImageSliderViewModel_Factory;
import com.tools.screenshot.commands.CommandsModule;
import com.tools.screenshot.commands.CommandsModule_GetBitmapFactory;
import com.tools.screenshot.commands.CommandsModule_GetImageUriFactory;
import com.tools.screenshot.commands.CommandsModule_LoadDirectoryFactory;
import com.tools.screenshot.commands.CommandsModule_LoadUriFactory;
import com.tools.screenshot.commands.CommandsModule_MoveImageFactory;
import com.tools.screenshot.commands.MoveImageInput;
import com.tools.screenshot.domainmodel.BitmapDao;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.DomainModelModule;
import com.tools.screenshot.domainmodel.DomainModelModule_BitmapDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DbDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_DomainModelFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_ImagesMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_MediaScannerFactory;
import com.tools.screenshot.domainmodel.DomainModelModule_VideoMediaStoreDaoFactory;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.domainmodel.ImageDao_Factory;
import com.tools.screenshot.domainmodel.ImagesMediaStoreDao;
import com.tools.screenshot.domainmodel.VideoDao_Factory;
import com.tools.screenshot.domainmodel.VideoMediaStoreDao;
import com.tools.screenshot.picker.file.FilePicker;
import com.tools.screenshot.picker.file.FilePickerModule;
import com.tools.screenshot.picker.file.FilePickerModule_FilePickerFactory;
import com.tools.screenshot.picker.file.NnfFilePicker;
import com.tools.screenshot.picker.file.NnfFilePicker_Factory;
import com.tools.screenshot.picker.media.MediaPicker;
import com.tools.screenshot.ui.settings.AppSettings;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.SettingsModule;
import com.tools.screenshot.ui.settings.SettingsModule_AppSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_CameraSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_FileGeneratorFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ImageSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_ScreenshotSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_StopRecorderSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_TextSettingsFactory;
import com.tools.screenshot.ui.settings.SettingsModule_VideoSettingsFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.ImageSettings;
import com.tools.screenshot.ui.settings.recorder.StopRecorderSettings;
import com.tools.screenshot.ui.settings.recorder.TextSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;
import com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings;
import com.tools.screenshot.utils.SafeMediaMetadataRetriever;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel;
import com.tools.screenshot.viewmodel.DeleteMediaViewModel_Factory;
import com.tools.screenshot.viewmodel.RenameFileViewModel;
import com.tools.screenshot.viewmodel.RenameFileViewModel_Factory;
import com.tools.screenshot.viewmodel.ViewModelModule;
import com.tools.screenshot.viewmodel.ViewModelModule_FactoryFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.io.File;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Written by hand in the form Dagger generates: one Provider field per binding, built in
 * initialize() from the existing *_Factory classes (a lambda where a binding has no factory class),
 * singletons through DoubleCheck.provider; inject methods call the existing *_MembersInjector.
 * One section per module or package; a provider is built after the providers it takes.
 */
public final class DaggerAppComponent implements AppComponent {
  // ---- AppModule ----
  private Provider<Context> contextProvider;

  /**
   * Singleton: the one SharedPreferences read by every settings object, by DeviceConfig and by the
   * ISharedPreferences wrapper.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<NotificationManager> notificationManagerProvider;

  private Provider<WindowManager> windowManagerProvider;

  private Provider<ClipboardManager> clipboardManagerProvider;

  /**
   * A new ClipboardService on each get, wrapping the clipboard manager fetched for it.
   */
  private Provider<ClipboardService> clipboardServiceProvider;

  /**
   * The app.doodle IntentFactory; abIntentFactoryProvider and navigationIntentFactoryProvider hold
   * two other types also named IntentFactory, so pick the field by its package.
   */
  private Provider<IntentFactory> intentFactoryProvider;

  private Provider<ab.utils.intents.IntentFactory> abIntentFactoryProvider;

  private Provider<MediaStoreDao> mediaStoreDaoProvider;

  private Provider<IntentParser> intentParserProvider;

  /**
   * May yield null below Lollipop; ScreenshotManager and the triggers service take it as it is.
   */
  private Provider<MediaProjectionManager> mediaProjectionManagerProvider;

  private Provider<NotificationUtils> notificationUtilsProvider;

  private Provider<ISharedPreferences> preferencesProvider;

  private Provider<String> shareAppMessageProvider;

  private Provider<Toaster> toasterProvider;

  private Provider<SafeVibrator> safeVibratorProvider;

  // ---- DialogsModule ----
  private Provider<ShareViewPresenter> shareViewPresenterProvider;

  private Provider<ShareDialogBuilder> shareDialogBuilderProvider;

  private Provider<RateViewPresenter> rateViewPresenterProvider;

  // ---- main ----
  private Provider<DeviceConfig> deviceConfigProvider;

  // ---- monetization (BillingHandler unscoped: each view model releases its own) ----
  private Provider<String> skuProvider;

  private Provider<BillingHandler> billingHandlerProvider;

  private Provider<BillingViewModel> billingViewModelProvider;

  // ---- browser ----
  private Provider<StringPreference> prefUrlProvider;

  // ---- SettingsModule ----
  private Provider<AppSettings> appSettingsProvider;

  private Provider<VideoSettings> videoSettingsProvider;

  private Provider<StopRecorderSettings> stopRecorderSettingsProvider;

  private Provider<ImageSettings> imageSettingsProvider;

  private Provider<TextSettings> textSettingsProvider;

  private Provider<ScreenshotSettings> screenshotSettingsProvider;

  private Provider<CameraSettings> cameraSettingsProvider;

  /**
   * Takes both video and screenshot settings, so it is assigned after both of them in initialize.
   */
  private Provider<FileGenerator> fileGeneratorProvider;

  // ---- DomainModelModule (ImageDbHelper, ImageDao, VideoDao are package-private: raw) ----
  private Provider<BitmapDao> bitmapDaoProvider;

  private Provider imageDbHelperProvider;

  private Provider<ImagesMediaStoreDao> imagesMediaStoreDaoProvider;

  private Provider<VideoMediaStoreDao> videoMediaStoreDaoProvider;

  private Provider imageDaoProvider;

  private Provider videoDaoProvider;

  /**
   * Singleton: all commands, view models, presenters and helpers share one DomainModel.
   */
  private Provider<DomainModel> domainModelProvider;

  // ---- CommandsModule ----
  private Provider<ab.commands.Command<Uri, Void, Image>> loadUriProvider;

  private Provider<ab.commands.Command<String, Void, List<Image>>> loadDirectoryProvider;

  private Provider<ab.commands.Command<File, Void, Uri>> getImageUriProvider;

  private Provider<ab.commands.Command<MoveImageInput, Void, Boolean>> moveImageProvider;

  /**
   * A constructor reference, so each get creates a new Factory.
   */
  private Provider<SafeMediaMetadataRetriever.Factory> safeMediaMetadataRetrieverFactoryProvider;

  private Provider<ab.commands.Command<Uri, Void, Bitmap>> getBitmapProvider;

  // ---- picker ----
  private Provider<NnfFilePicker> nnfFilePickerProvider;

  private Provider<FilePicker> filePickerProvider;

  private Provider<MediaPicker> mediaPickerProvider;

  // ---- viewmodel ----
  private Provider<DeleteMediaViewModel> deleteMediaViewModelProvider;

  private Provider<RenameFileViewModel> renameFileViewModelProvider;

  // ---- viewer ----
  private Provider<app.doodle.image.cropper.Cropper> cropperProvider;

  private Provider<ImageSliderViewModel> imageSliderViewModelProvider;

  // ---- navigation / helpers / editing / camera ----
  private Provider<com.tools.screenshot.videoplayer.VideoPlayerIntentFactory> videoPlayerIntentFactoryProvider;

  private Provider<com.tools.screenshot.navigation.IntentFactory> navigationIntentFactoryProvider;

  private Provider<com.tools.screenshot.navigation.Navigator> navigatorProvider;

  private Provider<com.tools.screenshot.navigation.ExtrasGetter> extrasGetterProvider;

  /**
   * Two VideoEditor bindings of the same type, told apart only by their fields; both go into
   * VideoActionHandler.
   */
  private Provider<com.tools.screenshot.editing.video.VideoEditor> mp4ParserEditorProvider;

  private Provider<com.tools.screenshot.editing.video.VideoEditor> mediaMuxerEditorProvider;

  private Provider<com.tools.screenshot.helpers.video.VideoActionHandler> videoActionHandlerProvider;

  private Provider<com.tools.screenshot.helpers.image.ImageActionHandler> imageActionHandlerProvider;

  private Provider<com.tools.screenshot.helpers.WindowViewManager> windowViewManagerProvider;

  private Provider<com.tools.screenshot.helpers.SettingsApplier> settingsApplierProvider;

  private Provider<com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog> enterTextDialogProvider;

  private Provider<com.tools.screenshot.editing.image.EditActivityIntentFactory> editActivityIntentFactoryProvider;

  /**
   * Not cached, so RecordingSession and the camera settings presenter do not share a wrapper.
   */
  private Provider<com.tools.screenshot.camera.CameraViewWrapper> cameraViewWrapperProvider;

  private Provider<com.tools.screenshot.editing.image.EditViewModel> editViewModelProvider;

  // ---- notification / screenshot / widget ----
  private Provider<com.tools.screenshot.widget.ToggleScreenshotIntentFactory> toggleScreenshotIntentFactoryProvider;

  private Provider<com.tools.screenshot.notification.ImageActionHandlerIntentFactory> imageActionHandlerIntentFactoryProvider;

  private Provider<com.tools.screenshot.notification.PendingIntentProvider> pendingIntentProvider;

  private Provider<com.tools.screenshot.notification.MiscNotificationFactory> miscNotificationFactoryProvider;

  private Provider<com.tools.screenshot.notification.ScreenshotNotificationFactory> screenshotNotificationFactoryProvider;

  /**
   * Declared here but assigned in the AppModule part of initialize, because the media scanner for
   * ImageDao captures this provider.
   */
  private Provider<com.tools.screenshot.screenshot.manager.ScreenshotManager> screenshotManagerProvider;

  private Provider<com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter> rootedDevicedScreenshoterProvider;

  private Provider<com.tools.screenshot.utils.FileSharer> fileSharerProvider;

  private Provider<com.tools.screenshot.main.MainViewModel> mainViewModelProvider;

  // ---- triggers ----
  private Provider<com.tools.screenshot.triggers.ButtonsComboTrigger> buttonsComboTriggerProvider;

  private Provider<com.tools.screenshot.triggers.CheckPermissionOverlayTrigger> checkPermissionOverlayTriggerProvider;

  private Provider<com.tools.screenshot.triggers.NotificationTrigger> notificationTriggerProvider;

  private Provider<com.tools.screenshot.triggers.OverlayPermissionRequester> overlayPermissionRequesterProvider;

  /**
   * May yield null; AppComponent marks shakeTrigger as Nullable.
   */
  private Provider<com.tools.screenshot.triggers.ShakeTrigger> shakeTriggerProvider;

  private Provider<com.tools.screenshot.triggers.OverlayTrigger> overlayTriggerProvider;

  // ServiceControl and its presenter are package-private: raw
  private Provider serviceControlProvider;

  private Provider serviceControlPanelPresenterProvider;

  // ---- ViewModelModule (keep last: the map takes the view model providers built above) ----
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * The ViewModelProvider.Factory that screens receive; it is built from the map and resolves a
   * ViewModel class to its provider.
   */
  private Provider<ViewModelProvider.Factory> factoryProvider;

  /**
   * Private, so a component only comes from Builder.build, which has already checked and defaulted
   * every module.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The entry point AppComponentFactory uses; only appModule has to be supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The raw Provider fields and the casts into the view model map raise the suppressed unchecked
   * and raw type warnings.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final Builder builder) {
    // Never null here, because build throws when AppModule is missing.
    final AppModule appModule = builder.appModule;
    // ---- AppModule ----
    this.contextProvider = appModule::context;
    // DoubleCheck keeps the first SharedPreferences for every later get; the lambda reads
    // contextProvider only when it is first called.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(
            (Provider<SharedPreferences>) () -> appModule.sharedPreferences(contextProvider.get()));
    // Lambdas read provider fields when get runs, not when they are assigned, so their position
    // among the assignments does not matter.
    this.notificationManagerProvider = () -> appModule.notificationManager(contextProvider.get());
    this.windowManagerProvider = () -> appModule.windowManager(contextProvider.get());
    // The *_Factory.create calls take the provider value the field holds at that moment, so every
    // field passed to them must already be assigned above; passing one still unset would hand the
    // factory a null provider.
    this.clipboardManagerProvider =
        AppModule_ClipboardManagerFactory.create(appModule, contextProvider);
    this.clipboardServiceProvider = () -> new ClipboardService(clipboardManagerProvider.get());
    this.intentFactoryProvider = AppModule_IntentFactoryFactory.create(appModule, contextProvider);
    // The ab.utils IntentFactory, new on each get; settings presenters, OtherApps screens and the
    // navigation IntentFactory use it.
    this.abIntentFactoryProvider =
        () -> new ab.utils.intents.IntentFactory(contextProvider.get());
    // A new MediaStoreDao on each get; the IntentParser factory below takes this provider, so each
    // parser gets its own DAO.
    this.mediaStoreDaoProvider = () -> new MediaStoreDao(contextProvider.get());
    this.intentParserProvider =
        AppModule_IntentParserFactory.create(appModule, mediaStoreDaoProvider);
    this.mediaProjectionManagerProvider =
        AppModule_MediaProjectionManagerFactory.create(appModule, contextProvider);
    // Assigned ahead of its own section because the DomainModelModule media scanner and
    // ServiceControl capture this field. DoubleCheck gives one ScreenshotManager, built with a
    // MediaProjectionManager that is null below Lollipop.
    this.screenshotManagerProvider =
        DoubleCheck.provider(
            () -> new com.tools.screenshot.screenshot.manager.ScreenshotManager(
                contextProvider.get(), mediaProjectionManagerProvider.get()));
    // Both wrappers take providers assigned just above: NotificationUtils over the notification
    // service, ISharedPreferences over the singleton preferences.
    this.notificationUtilsProvider =
        AppModule_NotificationUtilsFactory.create(appModule, notificationManagerProvider);
    this.preferencesProvider =
        AppModule_PreferencesFactory.create(appModule, sharedPreferencesProvider);
    this.shareAppMessageProvider = () -> appModule.shareAppMessage(contextProvider.get());
    this.toasterProvider = () -> new Toaster(contextProvider.get());
    this.safeVibratorProvider = () -> new SafeVibrator(contextProvider.get());
    // ---- DialogsModule ----
    this.shareViewPresenterProvider =
        DialogsModule_ShareViewPresenterFactory.create(builder.dialogsModule, contextProvider);
    // A new ShareDialogBuilder on each get, around whatever shareViewPresenterProvider yields at
    // that moment.
    this.shareDialogBuilderProvider =
        () -> new ShareDialogBuilder(shareViewPresenterProvider.get());
    // builder.dialogsModule is never null here because build creates a default one.
    this.rateViewPresenterProvider =
        DialogsModule_RateViewPresenterFactory.create(builder.dialogsModule, contextProvider);
    // ---- main ----
    this.deviceConfigProvider = DeviceConfig_Factory.create(sharedPreferencesProvider);
    // ---- monetization ----
    this.skuProvider =
        MonetizationModule_SkuFactory.create(builder.monetizationModule, deviceConfigProvider);
    // No DoubleCheck: the billing view model, EditViewModel, MainViewModel and BillingActivity
    // each get their own handler.
    this.billingHandlerProvider = BillingHandler_Factory.create(contextProvider);
    // Takes the unscoped handler provider, so each BillingViewModel holds its own BillingHandler.
    this.billingViewModelProvider =
        BillingViewModel_Factory.create(contextProvider, billingHandlerProvider);
    // ---- browser ----
    this.prefUrlProvider =
        BrowserModule_PrefUrlFactory.create(builder.browserModule, sharedPreferencesProvider);
    // ---- SettingsModule ----
    this.appSettingsProvider =
        SettingsModule_AppSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider);
    // AppSettings, VideoSettings and StopRecorderSettings also take the ISharedPreferences
    // wrapper; the other settings take only the raw preferences.
    this.videoSettingsProvider =
        SettingsModule_VideoSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider);
    this.stopRecorderSettingsProvider =
        SettingsModule_StopRecorderSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider, preferencesProvider);
    this.imageSettingsProvider =
        SettingsModule_ImageSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider);
    this.textSettingsProvider =
        SettingsModule_TextSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider);
    this.screenshotSettingsProvider =
        SettingsModule_ScreenshotSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider);
    this.cameraSettingsProvider =
        SettingsModule_CameraSettingsFactory.create(
            builder.settingsModule, contextProvider, sharedPreferencesProvider);
    // Assigned after the video and screenshot settings providers, which it captures.
    this.fileGeneratorProvider =
        SettingsModule_FileGeneratorFactory.create(
            builder.settingsModule, videoSettingsProvider, screenshotSettingsProvider);
    // ---- DomainModelModule ----
    this.bitmapDaoProvider =
        DomainModelModule_BitmapDaoFactory.create(
            builder.domainModelModule, screenshotSettingsProvider);
    // DoubleCheck keeps one database helper for every ImageDao the unscoped imageDaoProvider
    // creates.
    this.imageDbHelperProvider =
        DoubleCheck.provider(
            DomainModelModule_DbDaoFactory.create(builder.domainModelModule, contextProvider));
    this.imagesMediaStoreDaoProvider =
        DomainModelModule_ImagesMediaStoreDaoFactory.create(
            builder.domainModelModule, contextProvider);
    this.videoMediaStoreDaoProvider =
        DomainModelModule_VideoMediaStoreDaoFactory.create(
            builder.domainModelModule, contextProvider);
    // The media scanner factory is created inline and not stored in a field, so ImageDao is its
    // only user; it needs screenshotManagerProvider, which is why that field is assigned early.
    this.imageDaoProvider =
        ImageDao_Factory.create(
            imageDbHelperProvider,
            imagesMediaStoreDaoProvider,
            bitmapDaoProvider,
            fileGeneratorProvider,
            DomainModelModule_MediaScannerFactory.create(
                builder.domainModelModule, contextProvider, screenshotManagerProvider));
    // Takes only the video media store DAO.
    this.videoDaoProvider = VideoDao_Factory.create(videoMediaStoreDaoProvider);
    // DoubleCheck makes DomainModel the single owner of its DAOs for the component's lifetime.
    this.domainModelProvider =
        DoubleCheck.provider(
            DomainModelModule_DomainModelFactory.create(
                builder.domainModelModule, imageDaoProvider, videoDaoProvider));
    // ---- CommandsModule ----
    this.loadUriProvider =
        CommandsModule_LoadUriFactory.create(builder.commandsModule, domainModelProvider);
    // Each get of the command providers yields a new Command, built by CommandsModule around the
    // shared DomainModel.
    this.loadDirectoryProvider =
        CommandsModule_LoadDirectoryFactory.create(builder.commandsModule, domainModelProvider);
    // GET_IMAGE_URI needs only the context, from which CommandsModule builds its own media store
    // DAO.
    this.getImageUriProvider =
        CommandsModule_GetImageUriFactory.create(builder.commandsModule, contextProvider);
    this.moveImageProvider =
        CommandsModule_MoveImageFactory.create(builder.commandsModule, domainModelProvider);
    // A constructor reference, so every get returns a new Factory; GET_BITMAP takes this provider.
    this.safeMediaMetadataRetrieverFactoryProvider = SafeMediaMetadataRetriever.Factory::new;
    this.getBitmapProvider =
        CommandsModule_GetBitmapFactory.create(
            builder.commandsModule, safeMediaMetadataRetrieverFactoryProvider);
    // ---- picker ----
    this.nnfFilePickerProvider = DoubleCheck.provider(NnfFilePicker_Factory.create());
    // FilePicker wraps the singleton NnfFilePicker, so every picker binding shares one underlying
    // picker.
    this.filePickerProvider =
        FilePickerModule_FilePickerFactory.create(builder.filePickerModule, nnfFilePickerProvider);
    // MediaPicker has a no-argument constructor; a new one on each get.
    this.mediaPickerProvider = MediaPicker::new;
    // ---- viewmodel ----
    this.deleteMediaViewModelProvider = DeleteMediaViewModel_Factory.create(domainModelProvider);
    // Both media view models take the same singleton DomainModel.
    this.renameFileViewModelProvider = RenameFileViewModel_Factory.create(domainModelProvider);
    // ---- viewer ----
    this.cropperProvider = app.doodle.image.cropper.Cropper::new;
    // Combines a new Cropper on each get with the shared DomainModel, file generator and
    // screenshot settings.
    this.imageSliderViewModelProvider =
        ImageSliderViewModel_Factory.create(
            cropperProvider, domainModelProvider, fileGeneratorProvider, screenshotSettingsProvider);
    // ---- navigation / helpers / editing / camera / notification / screenshot ----
    final com.tools.screenshot.navigation.NavigationModule navigationModule = new com.tools.screenshot.navigation.NavigationModule();
    // Module instances made here are captured by their providers and cannot be replaced through
    // the Builder.
    final com.tools.screenshot.helpers.HelperModule helperModule = new com.tools.screenshot.helpers.HelperModule();
    final com.tools.screenshot.editing.video.VideoEditorModule videoEditorModule =
        new com.tools.screenshot.editing.video.VideoEditorModule();
    // Taken by both the Navigator and VideoActionHandler.
    this.videoPlayerIntentFactoryProvider = com.tools.screenshot.videoplayer.VideoPlayerIntentFactory_Factory.create();
    // Singleton navigation IntentFactory; many presenters, the file sharer and
    // PendingIntentProvider share it.
    this.navigationIntentFactoryProvider =
        DoubleCheck.provider(
            com.tools.screenshot.navigation.NavigationModule_IntentFactoryFactory.create(
                navigationModule, contextProvider, screenshotSettingsProvider, abIntentFactoryProvider));
    // Singleton Navigator built from the shared navigation IntentFactory and the video player
    // intent factory.
    this.navigatorProvider =
        DoubleCheck.provider(
            com.tools.screenshot.navigation.NavigationModule_NavigatorFactory.create(
                navigationModule, navigationIntentFactoryProvider, videoPlayerIntentFactoryProvider));
    // Singleton ExtrasGetter over the DomainModel; extrasGetter() returns this instance.
    this.extrasGetterProvider =
        DoubleCheck.provider(
            com.tools.screenshot.navigation.NavigationModule_ExtrasGetterFactory.create(
                navigationModule, domainModelProvider));
    // Method references bound to the one videoEditorModule; each DoubleCheck caches its own
    // editor, so there are two distinct singletons of one type.
    this.mp4ParserEditorProvider = DoubleCheck.provider(videoEditorModule::mp4ParserEditor);
    this.mediaMuxerEditorProvider = DoubleCheck.provider(videoEditorModule::mediaMuxerEditor);
    // A new ToggleScreenshotIntentFactory on each get; the tile service and PendingIntentProvider
    // take it.
    this.toggleScreenshotIntentFactoryProvider =
        () -> new com.tools.screenshot.widget.ToggleScreenshotIntentFactory(contextProvider.get());
    this.imageActionHandlerIntentFactoryProvider =
        com.tools.screenshot.notification.ImageActionHandlerIntentFactory_Factory.create(contextProvider);
    // Not cached; it combines the three intent factories assigned just above.
    this.pendingIntentProvider =
        com.tools.screenshot.notification.PendingIntentProvider_Factory.create(
            contextProvider,
            navigationIntentFactoryProvider,
            toggleScreenshotIntentFactoryProvider,
            imageActionHandlerIntentFactoryProvider);
    // One MiscNotificationFactory for the component, built with a NotificationModule created
    // inline.
    this.miscNotificationFactoryProvider =
        DoubleCheck.provider(
            com.tools.screenshot.notification.NotificationModule_NotificationProviderFactory.create(
                new com.tools.screenshot.notification.NotificationModule(), contextProvider, pendingIntentProvider));
    // A new ScreenshotNotificationFactory on each get, each wrapping a PendingIntentProvider
    // obtained at that moment.
    this.screenshotNotificationFactoryProvider =
        () -> new com.tools.screenshot.notification.ScreenshotNotificationFactory(
            contextProvider.get(), pendingIntentProvider.get());
    // A new screenshoter on each get; MainViewModel and the triggers service take it.
    this.rootedDevicedScreenshoterProvider =
        () -> new com.tools.screenshot.screenshot.screenshoter.RootedDevicedScreenshoter(contextProvider.get());
    // A new FileSharer on each get, over the singleton navigation IntentFactory.
    this.fileSharerProvider =
        () -> new com.tools.screenshot.utils.FileSharer(navigationIntentFactoryProvider.get());
    // Singleton VideoActionHandler holding both editors, the file generator and the video player
    // intent factory.
    this.videoActionHandlerProvider =
        DoubleCheck.provider(
            com.tools.screenshot.helpers.HelperModule_VideoActionHandlerFactory.create(
                helperModule,
                domainModelProvider,
                mp4ParserEditorProvider,
                mediaMuxerEditorProvider,
                fileGeneratorProvider,
                videoPlayerIntentFactoryProvider));
    // Singleton ImageActionHandler over the DomainModel, shared by the image presenters.
    this.imageActionHandlerProvider =
        DoubleCheck.provider(
            com.tools.screenshot.helpers.HelperModule_ImageActionHandlerFactory.create(helperModule, domainModelProvider));
    // Singleton WindowViewManager, shared by RecordingSession and the triggers service.
    this.windowViewManagerProvider =
        DoubleCheck.provider(
            com.tools.screenshot.helpers.HelperModule_WindowViewManagerFactory.create(
                helperModule, contextProvider, windowManagerProvider, miscNotificationFactoryProvider));
    // Not cached; it takes the MOVE_IMAGE command provider and the screenshot notification factory
    // among its eight inputs.
    this.settingsApplierProvider =
        com.tools.screenshot.helpers.HelperModule_ProvideSettingsApplierFactory.create(
            helperModule,
            contextProvider,
            fileGeneratorProvider,
            screenshotSettingsProvider,
            screenshotNotificationFactoryProvider,
            navigationIntentFactoryProvider,
            moveImageProvider,
            safeVibratorProvider);
    // Depends on nothing else in the graph.
    this.enterTextDialogProvider =
        com.tools.screenshot.helpers.HelperModule_ProvideEnterTextDialogFactory.create(helperModule);
    this.editActivityIntentFactoryProvider =
        com.tools.screenshot.editing.image.EditActivityIntentFactory_Factory.create();
    // Unscoped, so each request builds a new wrapper with its own camera state.
    this.cameraViewWrapperProvider =
        com.tools.screenshot.camera.CameraModule_CameraViewWrapperFactory.create(
            new com.tools.screenshot.camera.CameraModule(), miscNotificationFactoryProvider, cameraSettingsProvider);
    // EditViewModel gets its own BillingHandler from the unscoped provider.
    this.editViewModelProvider =
        com.tools.screenshot.editing.image.EditViewModel_Factory.create(
            contextProvider, billingHandlerProvider, domainModelProvider);
    // MainViewModel also gets its own BillingHandler and a new screenshoter.
    this.mainViewModelProvider =
        com.tools.screenshot.main.MainViewModel_Factory.create(
            contextProvider, deviceConfigProvider, rootedDevicedScreenshoterProvider, billingHandlerProvider);
    // ---- triggers ----
    final com.tools.screenshot.triggers.TriggersModule triggersModule = new com.tools.screenshot.triggers.TriggersModule();
    // TriggersModule is created inline like the other modules in this part, so the Builder cannot
    // replace it.
    this.buttonsComboTriggerProvider =
        com.tools.screenshot.triggers.TriggersModule_ButtonsComboTriggerFactory.create(triggersModule, preferencesProvider);
    // Besides preferences, it takes context, DeviceConfig and the notification factory.
    this.checkPermissionOverlayTriggerProvider =
        com.tools.screenshot.triggers.TriggersModule_CheckPermissionOverlayTriggerFactory.create(
            triggersModule,
            preferencesProvider,
            contextProvider,
            deviceConfigProvider,
            miscNotificationFactoryProvider);
    this.notificationTriggerProvider =
        com.tools.screenshot.triggers.TriggersModule_NotificationTriggerFactory.create(triggersModule, preferencesProvider);
    this.overlayPermissionRequesterProvider =
        com.tools.screenshot.triggers.TriggersModule_OverlayPermissionRequesterFactory.create(
            triggersModule, intentFactoryProvider);
    // Takes DeviceConfig as well as preferences; this binding may yield null.
    this.shakeTriggerProvider =
        com.tools.screenshot.triggers.TriggersModule_ShakeTriggerFactory.create(
            triggersModule, deviceConfigProvider, preferencesProvider);
    this.overlayTriggerProvider =
        com.tools.screenshot.triggers.TriggersModule_OverlayTriggerFactory.create(triggersModule, preferencesProvider);
    // Shares the singleton ScreenshotManager with the widget, tile and triggers injections.
    this.serviceControlProvider =
        com.tools.screenshot.triggers.ServiceControl_Factory.create(
            contextProvider,
            sharedPreferencesProvider,
            screenshotNotificationFactoryProvider,
            screenshotManagerProvider);
    // The raw serviceControlProvider is passed through, and TriggersFragment receives this
    // provider.
    this.serviceControlPanelPresenterProvider =
        com.tools.screenshot.triggers.ServiceControlPanelPresenter_Factory.create(serviceControlProvider);
    // ---- ViewModelModule (keep last) ----
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(6)
            .put(BillingViewModel.class, (Provider) billingViewModelProvider)
            .put(DeleteMediaViewModel.class, (Provider) deleteMediaViewModelProvider)
            .put(RenameFileViewModel.class, (Provider) renameFileViewModelProvider)
            .put(ImageSliderViewModel.class, (Provider) imageSliderViewModelProvider)
            .put(com.tools.screenshot.main.MainViewModel.class, (Provider) mainViewModelProvider)
            .put(com.tools.screenshot.editing.image.EditViewModel.class, (Provider) editViewModelProvider)
            .build();
    // Built last because it captures the finished view model map.
    this.factoryProvider =
        ViewModelModule_FactoryFactory.create(
            builder.viewModelModule, mapOfClassOfAndProviderOfViewModelProvider);
  }

  // ---- inject methods and provisions (same order as AppComponent) ----

  @Override
  public void inject(com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter presenter) {
    // A static inject call gets its value from the provider right away, at injection time.
    com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter_MembersInjector
        .injectDeviceConfig(presenter, deviceConfigProvider.get());
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment fragment) {
    com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment_MembersInjector
        .injectImageSettings(fragment, imageSettingsProvider.get());
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter presenter) {
    // This style passes the providers themselves to a members injector, which then fills the
    // target.
    com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter_MembersInjector
        .create(abIntentFactoryProvider, intentParserProvider).injectMembers(presenter);
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment fragment) {
    com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment_MembersInjector
        .injectTextSettings(fragment, textSettingsProvider.get());
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter presenter) {
    com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter_MembersInjector
        .injectSharedPreferences(presenter, sharedPreferencesProvider.get());
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter presenter) {
    com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter_MembersInjector
        .create(sharedPreferencesProvider, filePickerProvider, toasterProvider)
        .injectMembers(presenter);
  }

  @Override
  public void inject(com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment fragment) {
    com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment_MembersInjector
        .create(filePickerProvider, screenshotSettingsProvider).injectMembers(fragment);
  }

  @Override
  public void inject(BillingActivity activity) {
    // A fresh BillingHandler for each injected activity, since the binding is unscoped.
    BillingActivity_MembersInjector.injectBillingHandler(activity, billingHandlerProvider.get());
    // The sku comes from DeviceConfig through MonetizationModule.
    BillingActivity_MembersInjector.injectSku(activity, skuProvider.get());
  }

  @Override
  public void inject(BillingEventsListener listener) {
    // The listener gets only the sku and no handler.
    BillingEventsListener_MembersInjector.injectSku(listener, skuProvider.get());
  }

  @Override
  public void inject(OtherAppsActivity activity) {
    // Both OtherApps classes get the ab.utils IntentFactory, not the app.doodle one.
    OtherAppsActivity_MembersInjector.injectIntentFactory(activity, abIntentFactoryProvider.get());
  }

  @Override
  public void inject(OtherAppsActivityPresenter presenter) {
    OtherAppsActivityPresenter_MembersInjector.injectIntentFactory(
        presenter, abIntentFactoryProvider.get());
  }

  @Override
  public void inject(
      com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity activity) {
    // The error handler activity gets only VideoSettings.
    com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity_MembersInjector
        .injectVideoSettings(activity, videoSettingsProvider.get());
  }

  @Override
  public DomainModel domainModel() {
    // Always the same DomainModel, through DoubleCheck.
    return domainModelProvider.get();
  }

  @Override
  public ScreenshotSettings screenshotSettings() {
    // Not cached by the component, unlike domainModel().
    return screenshotSettingsProvider.get();
  }

  @Override
  public VideoSettings videoSettings() {
    return videoSettingsProvider.get();
  }

  @Override
  public void inject(com.tools.screenshot.main.MainActivity instance) {
    // MainActivity takes only the view model factory; MainViewModel and the others come from the
    // map.
    com.tools.screenshot.main.MainActivity_MembersInjector.create(
        factoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.main.DeviceConfigObserver instance) {
    // Gets the dialog builder, the app.doodle IntentFactory and the share message string.
    com.tools.screenshot.main.DeviceConfigObserver_MembersInjector.create(
        shareDialogBuilderProvider, intentFactoryProvider, shareAppMessageProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.widget.ToggleScreenshotServiceActivity instance) {
    com.tools.screenshot.widget.ToggleScreenshotServiceActivity_MembersInjector.create(
        factoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.widget.ToggleScreenshotServiceActivityPresenter instance) {
    // The widget, tile and toggle presenter all share the singleton ScreenshotManager.
    com.tools.screenshot.widget.ToggleScreenshotServiceActivityPresenter_MembersInjector.create(
        screenshotManagerProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.widget.ScreenshotCaptureTileService instance) {
    com.tools.screenshot.widget.ScreenshotCaptureTileService_MembersInjector.create(
        screenshotManagerProvider, toggleScreenshotIntentFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider instance) {
    com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider_MembersInjector.create(
        screenshotManagerProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.browser.BrowserActivity instance) {
    com.tools.screenshot.browser.BrowserActivity_MembersInjector.create(
        factoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.browser.BrowserActivityPresenter instance) {
    // The presenter gets the pref_url preference along with DomainModel, the navigation
    // IntentFactory and a clipboard service.
    com.tools.screenshot.browser.BrowserActivityPresenter_MembersInjector.create(
        prefUrlProvider, domainModelProvider, navigationIntentFactoryProvider, clipboardServiceProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.image.EditActivity instance) {
    // EditActivity takes both the view model factory and the DomainModel directly.
    com.tools.screenshot.editing.image.EditActivity_MembersInjector.create(
        extrasGetterProvider, factoryProvider, domainModelProvider, navigationIntentFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.image.EditFragment instance) {
    com.tools.screenshot.editing.image.EditFragment_MembersInjector.create(
        factoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.image.StickersFragment instance) {
    com.tools.screenshot.editing.image.StickersFragment_MembersInjector.create(
        factoryProvider, preferencesProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.video.MergedImagesPreviewActivityPresenter instance) {
    com.tools.screenshot.editing.video.MergedImagesPreviewActivityPresenter_MembersInjector.create(
        domainModelProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.video.MergeVideosActivityPresenter instance) {
    // The merge presenter gets a new MediaPicker from its provider and the singleton
    // VideoActionHandler.
    com.tools.screenshot.editing.video.MergeVideosActivityPresenter_MembersInjector.create(
        domainModelProvider, mediaPickerProvider, videoActionHandlerProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.video.MergeImagesActivityPresenter instance) {
    com.tools.screenshot.editing.video.MergeImagesActivityPresenter_MembersInjector.create(
        domainModelProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.editing.video.TrimVideoActivityPresenter instance) {
    com.tools.screenshot.editing.video.TrimVideoActivityPresenter_MembersInjector.create(
        videoActionHandlerProvider, domainModelProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.notification.ImageActionHandlerActivity instance) {
    com.tools.screenshot.notification.ImageActionHandlerActivity_MembersInjector.create(
        factoryProvider, toasterProvider, fileSharerProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.recorder.RecordingSession instance) {
    // Seven providers; camera settings and the unscoped camera wrapper come in together with the
    // overlay window manager.
    com.tools.screenshot.recorder.RecordingSession_MembersInjector.create(
        videoSettingsProvider, cameraSettingsProvider, fileGeneratorProvider, domainModelProvider, windowViewManagerProvider, miscNotificationFactoryProvider, cameraViewWrapperProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.recorder.ui.widgets.ImageOverlay instance) {
    com.tools.screenshot.recorder.ui.widgets.ImageOverlay_MembersInjector.create(
        imageSettingsProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.recorder.ui.widgets.TextOverlay instance) {
    com.tools.screenshot.recorder.ui.widgets.TextOverlay_MembersInjector.create(
        textSettingsProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.settings.ui.TabsPresenter instance) {
    com.tools.screenshot.settings.ui.TabsPresenter_MembersInjector.create(
        deviceConfigProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.VideoSettingsPresenter instance) {
    com.tools.screenshot.settings.video.ui.VideoSettingsPresenter_MembersInjector.create(
        sharedPreferencesProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter instance) {
    // Gets the same unscoped camera wrapper provider as RecordingSession, so the two never share a
    // wrapper.
    com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter_MembersInjector.create(
        cameraViewWrapperProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.viewer.image.ImageSliderActivity instance) {
    com.tools.screenshot.viewer.image.ImageSliderActivity_MembersInjector.create(
        extrasGetterProvider, navigationIntentFactoryProvider, factoryProvider, editActivityIntentFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.viewer.image.ImageSliderActivityPresenter instance) {
    // The widest presenter injection: the three image commands, the settings applier and both the
    // ab.utils and navigation intent factories.
    com.tools.screenshot.viewer.image.ImageSliderActivityPresenter_MembersInjector.create(
        domainModelProvider, imageActionHandlerProvider, settingsApplierProvider, navigationIntentFactoryProvider, navigatorProvider, clipboardServiceProvider, loadUriProvider, loadDirectoryProvider, getImageUriProvider, abIntentFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.viewer.image.ImagesFragment instance) {
    com.tools.screenshot.viewer.image.ImagesFragment_MembersInjector.create(
        screenshotSettingsProvider, navigationIntentFactoryProvider, factoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.viewer.image.ImagesFragmentPresenter instance) {
    com.tools.screenshot.viewer.image.ImagesFragmentPresenter_MembersInjector.create(
        domainModelProvider, imageActionHandlerProvider, navigatorProvider, extrasGetterProvider, navigationIntentFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.viewer.video.VideosFragmentPresenter instance) {
    com.tools.screenshot.viewer.video.VideosFragmentPresenter_MembersInjector.create(
        videoSettingsProvider, domainModelProvider, videoActionHandlerProvider, enterTextDialogProvider, clipboardServiceProvider, navigatorProvider, navigationIntentFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public com.tools.screenshot.navigation.ExtrasGetter extrasGetter() {
    return extrasGetterProvider.get();
  }

  @Override
  public void inject(com.tools.screenshot.triggers.TriggersFragment instance) {
    // TriggersFragment gets the view model factory and the raw service control panel presenter
    // provider.
    com.tools.screenshot.triggers.TriggersFragment_MembersInjector.create(factoryProvider, serviceControlPanelPresenterProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.triggers.TriggersFragmentPresenter instance) {
    com.tools.screenshot.triggers.TriggersFragmentPresenter_MembersInjector.create(
            screenshotManagerProvider,
            buttonsComboTriggerProvider,
            checkPermissionOverlayTriggerProvider,
            notificationTriggerProvider,
            shakeTriggerProvider,
            sharedPreferencesProvider,
            deviceConfigProvider,
            intentFactoryProvider,
            overlayPermissionRequesterProvider)
        .injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.triggers.StartServiceActivity instance) {
    com.tools.screenshot.triggers.StartServiceActivity_MembersInjector.create(screenshotManagerProvider).injectMembers(instance);
  }

  @Override
  public void inject(com.tools.screenshot.triggers.ScreenshotTriggersService instance) {
    // The injector is built with its constructor here, taking fifteen providers, including the
    // possibly null MediaProjectionManager and ShakeTrigger.
    new com.tools.screenshot.triggers.ScreenshotTriggersService_MembersInjector(
            screenshotManagerProvider,
            checkPermissionOverlayTriggerProvider,
            windowViewManagerProvider,
            miscNotificationFactoryProvider,
            appSettingsProvider,
            deviceConfigProvider,
            settingsApplierProvider,
            domainModelProvider,
            mediaProjectionManagerProvider,
            rootedDevicedScreenshoterProvider,
            sharedPreferencesProvider,
            buttonsComboTriggerProvider,
            notificationTriggerProvider,
            shakeTriggerProvider,
            screenshotNotificationFactoryProvider)
        .injectMembers(instance);
  }

  @Override
  public com.tools.screenshot.triggers.ShakeTrigger shakeTrigger() {
    // May return null, as AppComponent declares.
    return shakeTriggerProvider.get();
  }

  @Override
  public com.tools.screenshot.triggers.OverlayTrigger overlayTrigger() {
    return overlayTriggerProvider.get();
  }

  /**
   * Only appModule has a setter, so every other module always comes from the defaults in build.
   */
  public static final class Builder {
    /**
     * Required: build throws IllegalStateException while it is null.
     */
    private AppModule appModule;

    private DialogsModule dialogsModule;

    private ViewModelModule viewModelModule;

    private BrowserModule browserModule;

    private MonetizationModule monetizationModule;

    private SettingsModule settingsModule;

    private DomainModelModule domainModelModule;

    private CommandsModule commandsModule;

    private FilePickerModule filePickerModule;

    /**
     * Private; callers start from DaggerAppComponent.builder().
     */
    private Builder() {}

    /**
     * Checks AppModule, creates a default for each other module left null, then constructs the
     * component.
     */
    public AppComponent build() {
      // The message names the missing module by its canonical class name.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Each default module has a no-argument constructor, so a missing module is simply created.
      if (dialogsModule == null) {
        this.dialogsModule = new DialogsModule();
      }
      if (viewModelModule == null) {
        this.viewModelModule = new ViewModelModule();
      }
      if (browserModule == null) {
        this.browserModule = new BrowserModule();
      }
      if (monetizationModule == null) {
        this.monetizationModule = new MonetizationModule();
      }
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      if (domainModelModule == null) {
        this.domainModelModule = new DomainModelModule();
      }
      if (commandsModule == null) {
        this.commandsModule = new CommandsModule();
      }
      if (filePickerModule == null) {
        this.filePickerModule = new FilePickerModule();
      }
      // The constructor runs initialize, which reads these module fields.
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException when given null, so a null module
      // never reaches build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
