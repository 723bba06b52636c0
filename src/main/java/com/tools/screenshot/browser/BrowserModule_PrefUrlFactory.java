/*
 * Supplies the URL preference by passing a SharedPreferences instance from its provider to
 * BrowserModule.prefUrl on every get call. A null result fails at once with the message shown. The
 * same check applies in the static proxyPrefUrl, which takes the module and preferences directly
 * instead of going through providers.
 */
package com.tools.screenshot.browser;

import android.content.SharedPreferences;

import com.tools.screenshot.preferences.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrowserModule_PrefUrlFactory implements Factory<StringPreference> {
    private final BrowserModule module;

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    public BrowserModule_PrefUrlFactory(BrowserModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        this.module = module;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    @Override
    public StringPreference get() {
        // Nothing is cached here; each get calls the module again.
        return Preconditions.checkNotNull(
                module.prefUrl(sharedPreferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static BrowserModule_PrefUrlFactory create(BrowserModule module, Provider<SharedPreferences> sharedPreferencesProvider) {
        return new BrowserModule_PrefUrlFactory(module, sharedPreferencesProvider);
    }

    public static StringPreference proxyPrefUrl(BrowserModule instance, SharedPreferences sharedPreferences) {
        return Preconditions.checkNotNull(
                instance.prefUrl(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
