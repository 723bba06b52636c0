/*
 * Dagger members injector that fills five package-visible fields of an ImagesFragmentPresenter:
 * domain model, image action handler, navigator, extras getter and intent factory. The
 * constructor, or create, only stores one Provider per field. Each injectMembers call then asks
 * every provider for a value once and assigns it through the matching static inject method, in
 * that fixed order. Because providers are resolved at injection time rather than at construction,
 * what each field receives depends on how its Provider is bound. The static inject methods can
 * also be called on their own to set a single field.
 */
package com.tools.screenshot.viewer.image;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.helpers.image.ImageActionHandler;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.navigation.Navigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImagesFragmentPresenter_MembersInjector implements MembersInjector<ImagesFragmentPresenter> {
  private final Provider<DomainModel> domainModelProvider;

  private final Provider<ImageActionHandler> imageActionHandlerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ExtrasGetter> extrasGetterProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public ImagesFragmentPresenter_MembersInjector(Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.domainModelProvider = domainModelProvider;
    this.imageActionHandlerProvider = imageActionHandlerProvider;
    this.navigatorProvider = navigatorProvider;
    this.extrasGetterProvider = extrasGetterProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  /**
   * Same as the constructor, exposed as a static factory.
   */
  public static MembersInjector<ImagesFragmentPresenter> create(
      Provider<DomainModel> domainModelProvider,
      Provider<ImageActionHandler> imageActionHandlerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new ImagesFragmentPresenter_MembersInjector(domainModelProvider, imageActionHandlerProvider, navigatorProvider, extrasGetterProvider, intentFactoryProvider);
  }

  /**
   * Fields are resolved and assigned one at a time, so a provider that throws leaves the earlier
   * fields already set and the later ones untouched.
   */
  @Override
  public void injectMembers(ImagesFragmentPresenter instance) {
    injectDomainModel(instance, domainModelProvider.get());
    injectImageActionHandler(instance, imageActionHandlerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectExtrasGetter(instance, extrasGetterProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay non-private and in this package for this
   * class to compile.
   */
  public static void injectDomainModel(
      ImagesFragmentPresenter instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectImageActionHandler(
      ImagesFragmentPresenter instance, ImageActionHandler imageActionHandler) {
    instance.imageActionHandler = imageActionHandler;
  }

  public static void injectNavigator(ImagesFragmentPresenter instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectExtrasGetter(
      ImagesFragmentPresenter instance, ExtrasGetter extrasGetter) {
    instance.extrasGetter = extrasGetter;
  }

  public static void injectIntentFactory(
      ImagesFragmentPresenter instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
