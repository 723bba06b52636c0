/*
 * Shared-preference change listener that forwards each change, the preferences and the changed
 * key, to the overlay trigger's onOverlayPreferenceChanged without filtering the key itself.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

final class OverlayPreferenceListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final OverlayTrigger trigger;

  OverlayPreferenceListener(OverlayTrigger trigger) {
    this.trigger = trigger;
  }

  @Override public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    this.trigger.onOverlayPreferenceChanged(sharedPreferences, key);
  }
}
