package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onOverlayWatchTutorialClick.
 */
final class OverlayTutorialClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  OverlayTutorialClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onOverlayWatchTutorialClick(view);
  }
}
