/*
 * Supplies a CameraViewWrapper to the dependency graph by calling CameraModule.cameraViewWrapper
 * with a MiscNotificationFactory and a CameraSettings taken from two providers. Both the instance
 * path through get and the static proxy path end in that module method, and both reject a null
 * result.
 */
package com.tools.screenshot.camera;

import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.ui.settings.recorder.CameraSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraModule_CameraViewWrapperFactory implements Factory<CameraViewWrapper> {
  private final CameraModule module;
  private final Provider<MiscNotificationFactory> miscNotificationFactoryProvider;
  private final Provider<CameraSettings> cameraSettingsProvider;

  public CameraModule_CameraViewWrapperFactory(
      CameraModule module,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<CameraSettings> cameraSettingsProvider) {
    this.module = module;
    this.miscNotificationFactoryProvider = miscNotificationFactoryProvider;
    this.cameraSettingsProvider = cameraSettingsProvider;
  }

  @Override
  public CameraViewWrapper get() {
    // Both providers are asked again on every call, so the wrapper is built from whatever they
    // hand out at that moment. A null from the module method throws NullPointerException with the
    // message below instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.cameraViewWrapper(miscNotificationFactoryProvider.get(), cameraSettingsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CameraModule_CameraViewWrapperFactory create(
      CameraModule module,
      Provider<MiscNotificationFactory> miscNotificationFactoryProvider,
      Provider<CameraSettings> cameraSettingsProvider) {
    return new CameraModule_CameraViewWrapperFactory(
        module, miscNotificationFactoryProvider, cameraSettingsProvider);
  }

  /**
   * Lets a caller that already holds the module and both dependencies get the wrapper without
   * building a factory object, under the same non-null rule as get.
   */
  public static CameraViewWrapper proxyCameraViewWrapper(
      CameraModule instance,
      MiscNotificationFactory miscNotificationFactory,
      CameraSettings cameraSettings) {
    return Preconditions.checkNotNull(
        instance.cameraViewWrapper(miscNotificationFactory, cameraSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
