package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onOverlayTurnOnOffClick.
 */
final class FragmentSaveClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  FragmentSaveClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onOverlayTurnOnOffClick(view);
  }
}
