/*
 * Expansion-panel listener that, when the panel's content is inflated, asks the presenter to bind
 * the toggle view in it with the panel and state map captured here.
 */
package com.tools.screenshot.triggers;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

final class ServiceControlChildListener implements ExpansionPanelListener {

  private final ServiceControlPanelPresenter owner;
  private final ExpansionPanel panel;
  /**
   * Running-state to label-pair map, as passed to bindPanel.
   */
  private final ArrayMap stateMap;

  ServiceControlChildListener(ServiceControlPanelPresenter owner, ExpansionPanel panel,
      ArrayMap stateMap) {
    this.owner = owner;
    this.panel = panel;
    this.stateMap = stateMap;
  }

  @Override public void onChildInflated(View view) {
    owner.bindToggleView(panel, stateMap, view);
  }
}
