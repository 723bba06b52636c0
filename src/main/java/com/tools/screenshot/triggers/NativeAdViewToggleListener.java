/*
 * Click handler that passes each clicked view to the overlay manager's toggleNativeAdView, keeping
 * no state besides the manager.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class NativeAdViewToggleListener implements View.OnClickListener {

  private final TriggerOverlayManager manager;

  NativeAdViewToggleListener(TriggerOverlayManager manager) {
    this.manager = manager;
  }

  @Override public void onClick(View view) {
    manager.toggleNativeAdView(view);
  }
}
