package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onOverlayWatchTutorialClick.
 */
final class FragmentResetClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  FragmentResetClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onOverlayWatchTutorialClick(view);
  }
}
