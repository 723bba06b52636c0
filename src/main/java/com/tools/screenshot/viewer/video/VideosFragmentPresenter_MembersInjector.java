/*
 * Fills the seven injected fields of a VideosFragmentPresenter. The constructor only stores one
 * provider per dependency, and nothing is fetched until injectMembers runs. Then each provider's
 * get() is called in turn, and its value is handed to the matching static setter. Each call
 * therefore receives whatever its provider returns at that moment: a new object or a shared one,
 * depending on how the dependency is bound. The static setters write the presenter's
 * package-visible fields directly, so they can also set a single field without an injector
 * instance.
 */
package com.tools.screenshot.viewer.video;

import app.doodle.common.utils.ClipboardService;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.ui.dialogs.EnterTextDialog;
import com.tools.screenshot.helpers.video.VideoActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one Provider per presenter field and keeps no other state, so one injector can fill any
 * number of presenters.
 */
public final class VideosFragmentPresenter_MembersInjector
    implements MembersInjector<VideosFragmentPresenter> {
  private final Provider<VideoSettings> settingsProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<VideoActionHandler> videoActionHandlerProvider;

  private final Provider<EnterTextDialog> enterTextDialogProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  /**
   * Keeps the providers as given, with no null checks. A null provider fails only later, when
   * injectMembers calls get on it.
   */
  public VideosFragmentPresenter_MembersInjector(
      Provider<VideoSettings> settingsProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<EnterTextDialog> enterTextDialogProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.domainModelProvider = domainModelProvider;
    this.videoActionHandlerProvider = videoActionHandlerProvider;
    this.enterTextDialogProvider = enterTextDialogProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
    this.navigatorProvider = navigatorProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Factory entry point with the same parameter order as the constructor. Swapping two arguments
   * of the same type would compile but wire the wrong dependency.
   */
  public static MembersInjector<VideosFragmentPresenter> create(
      Provider<VideoSettings> settingsProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<VideoActionHandler> videoActionHandlerProvider,
      Provider<EnterTextDialog> enterTextDialogProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new VideosFragmentPresenter_MembersInjector(
        settingsProvider,
        domainModelProvider,
        videoActionHandlerProvider,
        enterTextDialogProvider,
        clipboardServiceProvider,
        navigatorProvider,
        intentFactoryProvider);
  }

  /**
   * Fields are set in declaration order, one get() per provider per call. Injecting the same
   * presenter twice replaces every field with newly fetched values.
   */
  @Override
  public void injectMembers(VideosFragmentPresenter instance) {
    injectSettings(instance, settingsProvider.get());
    injectDomainModel(instance, domainModelProvider.get());
    injectVideoActionHandler(instance, videoActionHandlerProvider.get());
    injectEnterTextDialog(instance, enterTextDialogProvider.get());
    injectClipboardService(instance, clipboardServiceProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Plain field assignment with no check. Passing null clears the presenter's settings field.
   */
  public static void injectSettings(VideosFragmentPresenter instance, VideoSettings settings) {
    instance.settings = settings;
  }

  public static void injectDomainModel(VideosFragmentPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectVideoActionHandler(
      VideosFragmentPresenter instance, VideoActionHandler videoActionHandler) {
    instance.videoActionHandler = videoActionHandler;
  }

  public static void injectEnterTextDialog(
      VideosFragmentPresenter instance, EnterTextDialog enterTextDialog) {
    instance.enterTextDialog = enterTextDialog;
  }

  public static void injectClipboardService(
      VideosFragmentPresenter instance, ClipboardService clipboardService) {
    instance.clipboardService = clipboardService;
  }

  public static void injectNavigator(VideosFragmentPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIntentFactory(
      VideosFragmentPresenter instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
