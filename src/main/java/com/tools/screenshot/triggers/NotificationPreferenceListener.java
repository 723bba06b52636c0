/*
 * Shared-preference change listener that hands every changed key, with the preferences object, to
 * the notification trigger's onHideIconPreferenceChanged; the listener itself does not filter by
 * key.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

final class NotificationPreferenceListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final NotificationTrigger trigger;

  NotificationPreferenceListener(NotificationTrigger trigger) {
    this.trigger = trigger;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    trigger.onHideIconPreferenceChanged(sharedPreferences, key);
  }
}
