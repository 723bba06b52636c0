/*
 * Stores a trigger's on/off flag in the preferences under the key each subclass returns, and uses
 * the subclass default when nothing is stored. setObserver with an observer subscribes one
 * listener for that key, and setObserver(null) removes it, so that call is how notifications stop.
 * On each change the listener re-reads isEnabled(), so a subclass override of isEnabled decides
 * the status the observer receives.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A trigger whose settings live in the preferences. While an observer is set it is told when the
 * enabled flag changes, whoever changed it.
 */
public abstract class AbstractScreenshotTrigger {

    protected final ISharedPreferences preferences;
    @Nullable protected TriggerObserver observer;

    private final SharedPreferences.OnSharedPreferenceChangeListener enabledListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                    // Read into a local once, so a setObserver(null) between the null check and
                    // the call cannot make it call a null observer.
                    TriggerObserver current = observer;
                    if (current != null && getIsEnabledPreferenceKey().equals(key)) {
                        current.onStatusChanged(isEnabled());
                    }
                }
            };

    protected AbstractScreenshotTrigger(ISharedPreferences preferences) {
        this.preferences = preferences;
    }

    public boolean isEnabled() {
        return preferences.getBoolean(getIsEnabledPreferenceKey(), getDefaultEnabledStatus());
    }

    public void setEnabled(boolean enabled) {
        preferences.setBoolean(getIsEnabledPreferenceKey(), enabled);
    }

    public void setObserver(@Nullable TriggerObserver observer) {
        this.observer = observer;
        if (observer == null) {
            preferences.unregister(getIsEnabledPreferenceKey(), enabledListener);
        } else {
            preferences.register(getIsEnabledPreferenceKey(), enabledListener);
        }
    }

    public abstract boolean getDefaultEnabledStatus();

    /**
     * Also the key the change listener filters on; a subclass whose key changes loses any value
     * users already stored.
     */
    @NonNull
    protected abstract String getIsEnabledPreferenceKey();

    @NonNull
    public abstract String getVideoTutorial();
}
