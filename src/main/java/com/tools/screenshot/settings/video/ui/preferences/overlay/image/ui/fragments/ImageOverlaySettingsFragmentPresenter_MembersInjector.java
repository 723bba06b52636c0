/*
 * Sets the presenter's intentFactory and intentParser fields. An instance fills both from its two
 * Providers, while the static setters assign one value at a time. The presenter needs both fields
 * before an image is picked and the picker result is parsed.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.intents.IntentFactory;
import ab.utils.intents.IntentParser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImageOverlaySettingsFragmentPresenter_MembersInjector implements MembersInjector<ImageOverlaySettingsFragmentPresenter> {
  private final Provider<IntentFactory> intentFactoryProvider;
  private final Provider<IntentParser> intentParserProvider;

  public ImageOverlaySettingsFragmentPresenter_MembersInjector(Provider<IntentFactory> intentFactoryProvider, Provider<IntentParser> intentParserProvider) {  
      this.intentFactoryProvider = intentFactoryProvider;
      this.intentParserProvider = intentParserProvider;
  }

  public static MembersInjector<ImageOverlaySettingsFragmentPresenter> create(Provider<IntentFactory> intentFactoryProvider, Provider<IntentParser> intentParserProvider) {  
      return new ImageOverlaySettingsFragmentPresenter_MembersInjector(intentFactoryProvider, intentParserProvider);
  }

  @Override
  public void injectMembers(ImageOverlaySettingsFragmentPresenter instance) {  
    // Each injection calls get() on both providers again; whether objects are shared depends on
    // the providers' scope.
    instance.intentFactory = intentFactoryProvider.get();
    instance.intentParser = intentParserProvider.get();
  }

  public static void injectIntentFactory(ImageOverlaySettingsFragmentPresenter instance, IntentFactory intentFactory) {  
    instance.intentFactory = intentFactory;
  }

  public static void injectIntentParser(ImageOverlaySettingsFragmentPresenter instance, IntentParser intentParser) {  
    instance.intentParser = intentParser;
  }
}
