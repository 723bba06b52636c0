/*
 * Fills the presenter's four injected fields from providers. injectMembers takes one value from
 * each provider and assigns it directly, which works because those fields are not private. The
 * static inject methods can set a single field on their own, and create builds an injector from
 * the four providers.
 */
package com.tools.screenshot.browser;

import app.doodle.common.utils.ClipboardService;

import com.tools.screenshot.domainmodel.DomainModel;
import com.tools.screenshot.navigation.IntentFactory;
import com.tools.screenshot.preferences.StringPreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowserActivityPresenter_MembersInjector implements MembersInjector<BrowserActivityPresenter> {
    /**
     * Supplies the preference assigned to the presenter's urlPreference field.
     */
    private final Provider<StringPreference> prefUrlProvider;

    private final Provider<DomainModel> domainModelProvider;

    private final Provider<IntentFactory> intentFactoryProvider;

    private final Provider<ClipboardService> clipboardServiceProvider;

    public BrowserActivityPresenter_MembersInjector(Provider<StringPreference> prefUrlProvider, Provider<DomainModel> domainModelProvider, Provider<IntentFactory> intentFactoryProvider, Provider<ClipboardService> clipboardServiceProvider) {
        this.prefUrlProvider = prefUrlProvider;
        this.domainModelProvider = domainModelProvider;
        this.intentFactoryProvider = intentFactoryProvider;
        this.clipboardServiceProvider = clipboardServiceProvider;
    }

    @Override
    public void injectMembers(BrowserActivityPresenter instance) {
        // Every injectMembers call asks each provider again, so whether values are shared depends
        // on the providers.
        injectPrefUrl(instance, prefUrlProvider.get());
        injectDomainModel(instance, domainModelProvider.get());
        injectIntentFactory(instance, intentFactoryProvider.get());
        injectClipboardService(instance, clipboardServiceProvider.get());
    }

    public static void injectPrefUrl(BrowserActivityPresenter instance, StringPreference prefUrl) {
        // A direct field write; it depends on urlPreference keeping package visibility.
        instance.urlPreference = prefUrl;
    }

    public static void injectDomainModel(BrowserActivityPresenter instance, DomainModel domainModel) {
        instance.domainModel = domainModel;
    }

    public static void injectIntentFactory(BrowserActivityPresenter instance, IntentFactory intentFactory) {
        instance.intentFactory = intentFactory;
    }

    public static void injectClipboardService(BrowserActivityPresenter instance, ClipboardService clipboardService) {
        instance.clipboardService = clipboardService;
    }

    /**
     * Same result as calling the constructor with these providers.
     */
    public static MembersInjector<BrowserActivityPresenter> create(Provider<StringPreference> prefUrlProvider, Provider<DomainModel> domainModelProvider, Provider<IntentFactory> intentFactoryProvider, Provider<ClipboardService> clipboardServiceProvider) {
        return new BrowserActivityPresenter_MembersInjector(prefUrlProvider, domainModelProvider, intentFactoryProvider, clipboardServiceProvider);
    }
}
