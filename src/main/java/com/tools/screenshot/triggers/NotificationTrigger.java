/*
 * Keeps the notification trigger's settings in the shared preferences wrapper: it is enabled by
 * default under its own key and has a hide-icon flag that defaults to false. While an observer is
 * attached, a listener is registered for the hide-icon key, and each change is read back and
 * handed to the observer. Detaching with null unregisters it.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public class NotificationTrigger extends AbstractScreenshotTrigger {

    public NotificationTrigger(ISharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    private static final String                       KEY_PREF_HIDE_NOTIFICATION_ICON = "hide_notification_icon_preference";
    /**
     * One listener instance per trigger, so the same object passed to register is the one later
     * passed to unregister.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener       = new NotificationPreferenceListener(this);

    /**
     * Reads the flag from the SharedPreferences it is given rather than trusting the key. It casts
     * the observer, so any observer set here must be a NotificationTriggerObserver.
     */
    final void onHideIconPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        assert observer != null; // only listens when observer is not null
        ((NotificationTriggerObserver) observer)
                .onHideIconStatusChanged(sharedPrefs.getBoolean(KEY_PREF_HIDE_NOTIFICATION_ICON, false));
    }

    @Override
    public boolean getDefaultEnabledStatus() {
        return true;
    }

    @NonNull
    @Override
    public String getVideoTutorial() {
        return "https://tutorials.example/notification-trigger";
    }

    public boolean shouldHideNotificationIcon() {
        return preferences.getBoolean(KEY_PREF_HIDE_NOTIFICATION_ICON, false);
    }

    @Override
    public void setObserver(TriggerObserver observer) {
        // The base class stores the observer first, so this.observer already holds the new value
        // when deciding whether to register or unregister.
        super.setObserver(observer);
        if (this.observer == null) {
            preferences.unregister(KEY_PREF_HIDE_NOTIFICATION_ICON, preferenceListener);
        } else {
            preferences.register(KEY_PREF_HIDE_NOTIFICATION_ICON, preferenceListener);
        }
    }

    public void setHideNotificationIcon(boolean notificationIconHidden) {
        preferences.setBoolean(KEY_PREF_HIDE_NOTIFICATION_ICON, notificationIconHidden);
    }

    @NonNull
    @Override
    protected String getIsEnabledPreferenceKey() {
        // Key under which the base class stores whether this trigger is enabled.
        return "notification_preference";
    }


}
