package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onMissingTriggersActionClick.
 */
final class MissingTriggersActionClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  MissingTriggersActionClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.onMissingTriggersActionClick(view);
  }
}
