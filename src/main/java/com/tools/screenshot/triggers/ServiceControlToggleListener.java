/*
 * Click handler for the service on/off text that passes the panel and state map captured at
 * binding, with the clicked view, to onToggleClicked, which starts or stops the service.
 */
package com.tools.screenshot.triggers;

import android.support.v4.util.ArrayMap;
import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

final class ServiceControlToggleListener implements View.OnClickListener {

  private final ServiceControlPanelPresenter owner;
  private final ExpansionPanel panel;
  private final ArrayMap stateMap;

  ServiceControlToggleListener(ServiceControlPanelPresenter owner, ExpansionPanel panel,
      ArrayMap stateMap) {
    this.owner = owner;
    this.panel = panel;
    this.stateMap = stateMap;
  }

  @Override public void onClick(View v) {
    owner.onToggleClicked(panel, stateMap, v);
  }
}
