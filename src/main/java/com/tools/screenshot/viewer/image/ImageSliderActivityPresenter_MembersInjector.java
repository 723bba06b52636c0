/*
 * Fills the presenter's package-visible @Inject fields from ten providers, each field written by
 * direct assignment. injectMembers asks each provider for a value on every injection and writes
 * the ten fields in a fixed order. The static inject methods each set exactly one field, so they
 * can also be called on their own. Some parameter names differ from the fields they fill: the
 * load-images command feeds loadDirectoryCommand and the intent provider feeds shareIntentFactory.
 */
package com.tools.screenshot.viewer.image;

import ab.commands.Command;

import android.net.Uri;

import app.doodle.common.utils.ClipboardService;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.helpers.SettingsApplier;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import java.io.File;
import java.util.List;

import javax.inject.Provider;

public final class ImageSliderActivityPresenter_MembersInjector
    implements MembersInjector<ImageSliderActivityPresenter> {
  /**
   * Each provider below supplies exactly one presenter field, and it is queried only when
   * injectMembers runs.
   */
  private final Provider<DomainModel> domainModelProvider;

  private final Provider<ImageActionHandler> actionHandlerProvider;

  private final Provider<SettingsApplier> settingsApplierProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ClipboardService> clipboardServiceProvider;

  private final Provider<Command<Uri, Void, Image>> loadUriProvider;

  private final Provider<Command<String, Void, List<Image>>> loadDirectoryProvider;

  private final Provider<Command<File, Void, Uri>> getImageUriProvider;

  private final Provider<ab.utils.intents.IntentFactory> intentProvider;

  /**
   * Stores the providers as given without calling get, so no dependency is created until
   * injectMembers runs.
   */
  public ImageSliderActivityPresenter_MembersInjector(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Command<Uri, Void, Image>> commandLoadUriProvider,
      Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider,
      Provider<Command<File, Void, Uri>> commandGetImageUriProvider,
      Provider<ab.utils.intents.IntentFactory> intentProvider) {
    this.domainModelProvider = domainModelProvider;
    this.actionHandlerProvider = imageActionHandlerProvider;
    this.settingsApplierProvider = settingsApplierProvider;
    this.intentFactoryProvider = intentFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.clipboardServiceProvider = clipboardServiceProvider;
    this.loadUriProvider = commandLoadUriProvider;
    this.loadDirectoryProvider = commandLoadImagesProvider;
    this.getImageUriProvider = commandGetImageUriProvider;
    this.intentProvider = intentProvider;
  }

  /**
   * Static factory that does the same as the constructor, with the arguments in the same order.
   */
  public static MembersInjector<ImageSliderActivityPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<SettingsApplier> settingsApplierProvider,
      Provider<IntentFactory> intentFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ClipboardService> clipboardServiceProvider,
      Provider<Command<Uri, Void, Image>> commandLoadUriProvider,
      Provider<Command<String, Void, List<Image>>> commandLoadImagesProvider,
      Provider<Command<File, Void, Uri>> commandGetImageUriProvider,
      Provider<ab.utils.intents.IntentFactory> intentProvider) {
    return new ImageSliderActivityPresenter_MembersInjector(
        domainModelProvider,
        imageActionHandlerProvider,
        settingsApplierProvider,
        intentFactoryProvider,
        navigatorProvider,
        clipboardServiceProvider,
        commandLoadUriProvider,
        commandLoadImagesProvider,
        commandGetImageUriProvider,
        intentProvider);
  }

  @Override
  public void injectMembers(ImageSliderActivityPresenter instance) {
    // Each get() call here may return a new or a shared instance, depending on how the provider is
    // bound. The values are written straight into the presenter's fields, which replaces any
    // earlier values.
    injectDomainModel(instance, domainModelProvider.get());
    injectImageActionHandler(instance, actionHandlerProvider.get());
    injectSettingsApplier(instance, settingsApplierProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectClipboardService(instance, clipboardServiceProvider.get());
    injectCommandLoadUri(instance, loadUriProvider.get());
    // The load-images provider fills the directory-loading command field.
    injectCommandLoadImages(instance, loadDirectoryProvider.get());
    injectCommandGetImageUri(instance, getImageUriProvider.get());
    // The intent provider fills shareIntentFactory, which is the library intent factory and a
    // separate type from the navigation IntentFactory.
    injectIntentProvider(instance, intentProvider.get());
  }

  public static void injectDomainModel(
      ImageSliderActivityPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectImageActionHandler(
      ImageSliderActivityPresenter instance, ImageActionHandler imageActionHandler) {
    instance.actionHandler = imageActionHandler;
  }

  public static void injectSettingsApplier(
      ImageSliderActivityPresenter instance, SettingsApplier settingsApplier) {
    instance.settingsApplier = settingsApplier;
  }

  public static void injectIntentFactory(
      ImageSliderActivityPresenter instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectNavigator(ImageSliderActivityPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectClipboardService(
      ImageSliderActivityPresenter instance, ClipboardService clipboardService) {
    instance.clipboardService = clipboardService;
  }

  public static void injectCommandLoadUri(
      ImageSliderActivityPresenter instance, Command<Uri, Void, Image> loadUriCommand) {
    instance.loadUriCommand = loadUriCommand;
  }

  public static void injectCommandLoadImages(
      ImageSliderActivityPresenter instance,
      Command<String, Void, List<Image>> loadDirectoryCommand) {
    instance.loadDirectoryCommand = loadDirectoryCommand;
  }

  public static void injectCommandGetImageUri(
      ImageSliderActivityPresenter instance, Command<File, Void, Uri> getImageUriCommand) {
    instance.getImageUriCommand = getImageUriCommand;
  }

  public static void injectIntentProvider(
      ImageSliderActivityPresenter instance, ab.utils.intents.IntentFactory intentProvider) {
    // This is the only place shareIntentFactory is assigned, apart from injectMembers calling this
    // method.
    instance.shareIntentFactory = intentProvider;
  }
}
