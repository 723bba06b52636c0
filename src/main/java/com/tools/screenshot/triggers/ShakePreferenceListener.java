/*
 * Shared-preference change listener that forwards every change, the preferences and the changed
 * key, to the shake trigger's onPreferenceChanged; no key filtering happens here.
 */
package com.tools.screenshot.triggers;

import android.content.SharedPreferences;

final class ShakePreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {

  private final ShakeTrigger trigger;

  ShakePreferenceListener(ShakeTrigger trigger) {
    this.trigger = trigger;
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    this.trigger.onPreferenceChanged(sharedPreferences, key);
  }
}
