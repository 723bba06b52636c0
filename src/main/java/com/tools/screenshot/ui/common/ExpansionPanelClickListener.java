/*
 * Header click handler created in ExpansionPanel.init; each click on the header layout calls the
 * panel's onHeaderClick to toggle it.
 */
package com.tools.screenshot.ui.common;

import android.view.View;

final class ExpansionPanelClickListener implements View.OnClickListener {

  private final ExpansionPanel panel;

  ExpansionPanelClickListener(ExpansionPanel panel) {
    this.panel = panel;
  }

  @Override public void onClick(View view) {
    panel.onHeaderClick(view);
  }
}
