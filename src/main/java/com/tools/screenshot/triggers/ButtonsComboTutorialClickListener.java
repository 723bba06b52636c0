package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Click handler that forwards the clicked view to the fragment's onButtonsComboWatchTutorialClick.
 */
final class ButtonsComboTutorialClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;

  ButtonsComboTutorialClickListener(TriggersFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    this.fragment.onButtonsComboWatchTutorialClick(view);
  }
}
