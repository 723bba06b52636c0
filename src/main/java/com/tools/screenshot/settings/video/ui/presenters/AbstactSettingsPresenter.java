/*
 * Base for settings presenters. It holds the screen through a weak reference and finds its
 * preferences by key resource.
 */
package com.tools.screenshot.settings.video.ui.presenters;

import android.preference.Preference;
import android.support.annotation.StringRes;

import java.lang.ref.WeakReference;

/**
 * Base of settings presenters; holds the screen weakly.
 */
public abstract class AbstactSettingsPresenter<T extends SettingsView> {

    private final WeakReference<SettingsView> viewRef;

    protected AbstactSettingsPresenter(SettingsView view) {
        viewRef = new WeakReference<>(view);
    }

    protected Preference findPreference(@StringRes int resId) {
        // get() returns null once the screen has been collected, so this may only be called while
        // the screen is alive.
        return viewRef.get().findPreference(resId);
    }
}
