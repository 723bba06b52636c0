/*
 * Dagger members injector that fills EditActivity's four injected fields from providers.
 * injectMembers asks each provider for one value per call, in the fixed order extras getter, view
 * model factory, domain model, intent factory, and writes each value straight into a
 * package-visible field of the activity. The public static inject methods set a single field each,
 * so other generated code can reuse them without going through a provider. create only wraps the
 * providers and calls none of them, so no dependency is built until injectMembers runs.
 */
package com.tools.screenshot.editing.image;

import android.arch.lifecycle.ViewModelProvider;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.ExtrasGetter;
import com.tools.screenshot.navigation.IntentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditActivity_MembersInjector implements MembersInjector<EditActivity> {
  private final Provider<ExtrasGetter> extrasGetterProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  private final Provider<DomainModel> domainModelProvider;

  private final Provider<IntentFactory> intentFactoryProvider;

  public EditActivity_MembersInjector(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    this.extrasGetterProvider = extrasGetterProvider;
    this.factoryProvider = factoryProvider;
    this.domainModelProvider = domainModelProvider;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  public static MembersInjector<EditActivity> create(
      Provider<ExtrasGetter> extrasGetterProvider,
      Provider<ViewModelProvider.Factory> factoryProvider,
      Provider<DomainModel> domainModelProvider,
      Provider<IntentFactory> intentFactoryProvider) {
    return new EditActivity_MembersInjector(
        extrasGetterProvider, factoryProvider, domainModelProvider, intentFactoryProvider);
  }

  @Override
  public void injectMembers(EditActivity instance) {
    // Each get happens at injection time, so the activity receives whatever its provider supplies
    // at that moment.
    injectExtrasGetter(instance, extrasGetterProvider.get());
    injectFactory(instance, factoryProvider.get());
    injectDomainModel(instance, domainModelProvider.get());
    injectIntentFactory(instance, intentFactoryProvider.get());
  }

  public static void injectExtrasGetter(EditActivity instance, ExtrasGetter extrasGetter) {
    instance.extrasGetter = extrasGetter;
  }

  /**
   * Writes the activity field named viewModelFactory; the method takes its name from the factory
   * type, not from the field.
   */
  public static void injectFactory(EditActivity instance, ViewModelProvider.Factory factory) {
    instance.viewModelFactory = factory;
  }

  public static void injectDomainModel(EditActivity instance, DomainModel domainModel) {
    instance.domainModel = domainModel;
  }

  public static void injectIntentFactory(EditActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }
}
