/*
 * Click handler that passes each clicked view to the overlay manager's toggleNativeAdVisibility;
 * it holds only the manager reference.
 */
package com.tools.screenshot.triggers;

import android.view.View;

final class NativeAdVisibilityToggleListener implements View.OnClickListener {

  private final TriggerOverlayManager manager;

  NativeAdVisibilityToggleListener(TriggerOverlayManager manager) {
    this.manager = manager;
  }

  @Override public void onClick(View view) {
    this.manager.toggleNativeAdVisibility(view);
  }
}
