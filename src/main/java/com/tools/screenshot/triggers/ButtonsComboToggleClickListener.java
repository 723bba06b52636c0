package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

/**
 * Click handler that forwards the held panel and the clicked view to the fragment's
 * onButtonsComboToggleClick.
 */
final class ButtonsComboToggleClickListener implements View.OnClickListener {

  private final TriggersFragment fragment;
  private final ExpansionPanel panel;

  ButtonsComboToggleClickListener(TriggersFragment fragment, ExpansionPanel panel) {
    this.fragment = fragment;
    this.panel = panel;
  }

  @Override
  public void onClick(View view) {
    fragment.onButtonsComboToggleClick(panel, view);
  }
}
