/*
 * Fills the seven injected fields of a RecordingSession. The constructor and create keep one
 * Provider per field. injectMembers asks each provider for a value and assigns it through the
 * static inject methods, in the order the fields are declared. Whether a value is new or shared on
 * each call depends on the provider passed in. The session's fields are package-visible, which
 * lets these static methods in the same package write them directly.
 */
package com.tools.screenshot.recorder;

import com.tools.screenshot.camera.CameraViewWrapper;
import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.FileGenerator;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordingSession_MembersInjector implements MembersInjector<RecordingSession> {
  /**
   * Providers are kept rather than values, so each injectMembers call fetches its values at that
   * moment.
   */
  private final Provider<VideoSettings> videoSettingsProvider;

  private final Provider<CameraSettings> cameraSettingsProvider;

  private final Provider<FileGenerator> fileGeneratorProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<WindowViewManager> windowViewManagerProvider;

  private final Provider<MiscNotificationFactory> notificationFactoryProvider;

  private final Provider<CameraViewWrapper> cameraViewWrapperProvider;

  public RecordingSession_MembersInjector(
      Provider<VideoSettings> videoSettingsProvider,
      Provider<CameraSettings> cameraSettingsProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<WindowViewManager> windowViewManagerProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider,
      Provider<CameraViewWrapper> cameraViewWrapperProvider) {
    this.videoSettingsProvider = videoSettingsProvider;
    this.cameraSettingsProvider = cameraSettingsProvider;
    this.fileGeneratorProvider = fileGeneratorProvider;
    this.domainModelProvider = domainModelProvider;
    this.windowViewManagerProvider = windowViewManagerProvider;
    this.notificationFactoryProvider = notificationFactoryProvider;
    this.cameraViewWrapperProvider = cameraViewWrapperProvider;
  }

  /**
   * Builds a new injector on each call, exactly as the constructor does, from a static entry
   * point.
   */
  public static MembersInjector<RecordingSession> create(
      Provider<VideoSettings> videoSettingsProvider,
      Provider<CameraSettings> cameraSettingsProvider,
      Provider<FileGenerator> fileGeneratorProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<WindowViewManager> windowViewManagerProvider,
      Provider<MiscNotificationFactory> notificationFactoryProvider,
      Provider<CameraViewWrapper> cameraViewWrapperProvider) {
    return new RecordingSession_MembersInjector(
        videoSettingsProvider,
        cameraSettingsProvider,
        fileGeneratorProvider,
        domainModelProvider,
        windowViewManagerProvider,
        notificationFactoryProvider,
        cameraViewWrapperProvider);
  }

  @Override
  public void injectMembers(RecordingSession instance) {
    // Each get runs at injection time and the assignments run one by one, so a provider that
    // throws leaves the fields after it unset.
    injectVideoSettings(instance, videoSettingsProvider.get());
    injectCameraSettings(instance, cameraSettingsProvider.get());
    injectFileGenerator(instance, fileGeneratorProvider.get());
    injectDomainModel(instance, domainModelProvider.get());
    injectWindowViewManager(instance, windowViewManagerProvider.get());
    injectNotificationFactory(instance, notificationFactoryProvider.get());
    injectCameraViewWrapper(instance, cameraViewWrapperProvider.get());
  }

  /**
   * The static setters assign one field without any provider, so a caller can inject a single
   * dependency; each stores whatever it is passed.
   */
  public static void injectVideoSettings(RecordingSession instance, VideoSettings videoSettings) {
    instance.videoSettings = videoSettings;
  }

  public static void injectCameraSettings(RecordingSession instance, CameraSettings cameraSettings) {
    instance.cameraSettings = cameraSettings;
  }

  public static void injectFileGenerator(RecordingSession instance, FileGenerator fileGenerator) {
    instance.fileGenerator = fileGenerator;
  }

  public static void injectDomainModel(RecordingSession instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectWindowViewManager(
      RecordingSession instance, WindowViewManager windowViewManager) {
    instance.windowViewManager = windowViewManager;
  }

  /**
   * The session reads this field and windowViewManager right after injection to build its
   * DrawingController, so both must be set by then.
   */
  public static void injectNotificationFactory(
      RecordingSession instance, MiscNotificationFactory notificationFactory) {
    instance.notificationFactory = notificationFactory;
  }

  public static void injectCameraViewWrapper(
      RecordingSession instance, CameraViewWrapper cameraViewWrapper) {
    instance.cameraViewWrapper = cameraViewWrapper;
  }
}
