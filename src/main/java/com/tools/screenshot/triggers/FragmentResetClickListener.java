package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onResetClicked.
 */
final class FragmentResetClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  FragmentResetClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onResetClicked(view);
  }
}
