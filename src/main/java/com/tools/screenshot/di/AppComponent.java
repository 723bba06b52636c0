/*
 * Declares the single application graph. The listed modules feed it, the inject methods fill
 * fields of objects that the platform or the app creates itself, and the provision methods hand
 * single values to code that cannot be injected. The Singleton scope lets DaggerAppComponent keep
 * one instance of each DoubleCheck binding per component, and AppComponentFactory keeps one
 * component per application context.
 */
package com.tools.screenshot.di;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The application graph. Implemented by {@link DaggerAppComponent}, obtained through
 * {@link AppComponentFactory#create(android.content.Context)}.
 */
@Singleton
@Component(modules = {AppModule.class, DialogsModule.class, com.tools.screenshot.viewmodel.ViewModelModule.class, com.tools.screenshot.ui.settings.SettingsModule.class, com.tools.screenshot.domainmodel.DomainModelModule.class, com.tools.screenshot.commands.CommandsModule.class, com.tools.screenshot.picker.file.FilePickerModule.class, com.tools.screenshot.browser.BrowserModule.class, com.tools.screenshot.monetization.MonetizationModule.class})
public interface AppComponent {
  // Each inject method only sets fields on an object that already exists, so it must be called
  // before that object uses them.
  void inject(com.tools.screenshot.settings.ui.AppSettingsFragmentPresenter presenter);
  void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragment fragment);
  void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments.ImageOverlaySettingsFragmentPresenter presenter);
  void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsFragment fragment);
  void inject(com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments.TextOverlaySettingsPresenter presenter);
  void inject(com.tools.screenshot.settings.video.ui.preferences.video.ui.VideoOptionsSettingsPresenter presenter);
  void inject(com.tools.screenshot.settings.screenshot.ui.fragments.ScreenshotSettingsFragment fragment);
  // BillingActivity receives a BillingHandler and an sku; the handler binding is unscoped, so each
  // injection gets its own.
  void inject(com.tools.screenshot.monetization.BillingActivity activity);

  void inject(com.tools.screenshot.monetization.BillingEventsListener listener);

  void inject(com.tools.screenshot.ui.promotion.OtherAppsActivity activity);

  void inject(com.tools.screenshot.ui.promotion.OtherAppsActivityPresenter presenter);

  void inject(com.tools.screenshot.recorder.ui.activities.PauseableRecoderErrorHandlerActivity activity);

  // Returns the graph's one DomainModel to code outside injection; repeated calls give the same
  // instance.
  com.tools.screenshot.domainmodel.DomainModel domainModel();

  // Unlike domainModel(), the two settings bindings here are not cached by the component.
  com.tools.screenshot.ui.settings.screenshot.ScreenshotSettings screenshotSettings();

  com.tools.screenshot.ui.settings.recorder.VideoSettings videoSettings();

  // MainActivity, like the other screens that take only the view model factory, gets its view
  // models from the map of six ViewModel classes.
  void inject(com.tools.screenshot.main.MainActivity instance);

  void inject(com.tools.screenshot.main.DeviceConfigObserver instance);

  void inject(com.tools.screenshot.widget.ToggleScreenshotServiceActivity instance);

  void inject(com.tools.screenshot.widget.ToggleScreenshotServiceActivityPresenter instance);

  void inject(com.tools.screenshot.widget.ScreenshotCaptureTileService instance);

  void inject(com.tools.screenshot.widget.ScreenshotCaptureAppWidgetProvider instance);

  void inject(com.tools.screenshot.browser.BrowserActivity instance);

  void inject(com.tools.screenshot.browser.BrowserActivityPresenter instance);

  void inject(com.tools.screenshot.editing.image.EditActivity instance);

  void inject(com.tools.screenshot.editing.image.EditFragment instance);

  void inject(com.tools.screenshot.editing.image.StickersFragment instance);

  void inject(com.tools.screenshot.editing.video.MergedImagesPreviewActivityPresenter instance);

  void inject(com.tools.screenshot.editing.video.MergeVideosActivityPresenter instance);

  void inject(com.tools.screenshot.editing.video.MergeImagesActivityPresenter instance);

  void inject(com.tools.screenshot.editing.video.TrimVideoActivityPresenter instance);

  void inject(com.tools.screenshot.notification.ImageActionHandlerActivity instance);

  // RecordingSession gets the camera wrapper together with the window view manager and
  // notification factory; the wrapper binding is unscoped, so it is not shared with the camera
  // settings screen.
  void inject(com.tools.screenshot.recorder.RecordingSession instance);

  void inject(com.tools.screenshot.recorder.ui.widgets.ImageOverlay instance);

  void inject(com.tools.screenshot.recorder.ui.widgets.TextOverlay instance);

  void inject(com.tools.screenshot.settings.ui.TabsPresenter instance);

  void inject(com.tools.screenshot.settings.video.ui.VideoSettingsPresenter instance);

  void inject(com.tools.screenshot.settings.video.ui.preferences.camera.activities.CameraSettingsActivityPresenter instance);

  void inject(com.tools.screenshot.viewer.image.ImageSliderActivity instance);

  void inject(com.tools.screenshot.viewer.image.ImageSliderActivityPresenter instance);

  void inject(com.tools.screenshot.viewer.image.ImagesFragment instance);

  void inject(com.tools.screenshot.viewer.image.ImagesFragmentPresenter instance);

  void inject(com.tools.screenshot.viewer.video.VideosFragmentPresenter instance);

  // The same ExtrasGetter on every call, because it is a DoubleCheck singleton.
  com.tools.screenshot.navigation.ExtrasGetter extrasGetter();

  void inject(com.tools.screenshot.triggers.TriggersFragment instance);

  void inject(com.tools.screenshot.triggers.TriggersFragmentPresenter instance);

  void inject(com.tools.screenshot.triggers.StartServiceActivity instance);

  // The triggers service takes the widest set of dependencies, including a MediaProjectionManager
  // that is null below Lollipop.
  void inject(com.tools.screenshot.triggers.ScreenshotTriggersService instance);

  // Marked Nullable, so callers must handle a null ShakeTrigger.
  @android.support.annotation.Nullable
  com.tools.screenshot.triggers.ShakeTrigger shakeTrigger();

  com.tools.screenshot.triggers.OverlayTrigger overlayTrigger();
}
