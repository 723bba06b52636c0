package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onOpenGoogleRootSearchClick.
 */
final class RootSearchClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  RootSearchClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onOpenGoogleRootSearchClick(view);
  }
}
