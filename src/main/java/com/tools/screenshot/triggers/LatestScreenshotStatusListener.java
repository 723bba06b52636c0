/*
 * Trigger status observer that passes each reported status, unchanged, straight into the held
 * observer's setObserving call.
 */
package com.tools.screenshot.triggers;

final class LatestScreenshotStatusListener implements TriggerObserver {

  private final LatestScreenshotObserver observer;

  LatestScreenshotStatusListener(LatestScreenshotObserver observer) {
    this.observer = observer;
  }

  @Override public void onStatusChanged(boolean status) {
    this.observer.setObserving(status);
  }
}
