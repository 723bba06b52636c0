/*
 * Drives the service-control expansion panel: bindPanel sets the title, registers a child listener
 * and shows labels for the current state; once the content is inflated, bindToggleView wires the
 * on/off text to a click listener. A click starts or stops the service and collapses the panel.
 * refreshPanel looks up serviceControl.isRunning() in the map and puts the first string of the
 * pair on the toggle and the second on the subtitle.
 */
package com.tools.screenshot.triggers;

import android.support.v4.util.ArrayMap;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.tools.screenshot.R;
import com.tools.screenshot.ui.common.ExpansionPanel;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton class ServiceControlPanelPresenter {

  private final ServiceControl serviceControl;

  @Inject ServiceControlPanelPresenter(ServiceControl serviceControl) {
    this.serviceControl = serviceControl;
  }

  public void bindPanel(ExpansionPanel panel, ArrayMap<Boolean, Pair<String, String>> stateMap) {
    panel.setListener(new ServiceControlChildListener(this, panel, stateMap));
    panel.setTitle(panel.getContext().getString(R.string.service_control));
    refreshPanel(panel, stateMap);
  }

  final void bindToggleView(ExpansionPanel panel, ArrayMap map, View view) {
    TextView toggleView = view.findViewById(R.id.service_control_on_off);
    toggleView.setOnClickListener(new ServiceControlToggleListener(this, panel, map));
    refreshPanel(panel, map);
  }

  /**
   * The labels change once the service has really started or stopped: TriggersFragment refreshes
   * the panel on ScreenshotManager's events.
   */
  final void onToggleClicked(ExpansionPanel panel, ArrayMap map, View view) {
    if (serviceControl.isRunning()) {
      serviceControl.stop();
    } else {
      serviceControl.start();
    }
    panel.collapse();
  }

  void refreshPanel(ExpansionPanel panel, ArrayMap<Boolean, Pair<String, String>> map) {
    TextView toggleView = panel.findViewById(R.id.service_control_on_off);
    Pair<String, String> labels = map.get(serviceControl.isRunning());
    // Before the content is inflated the toggle is not in the panel yet, so only the subtitle is
    // set.
    if (toggleView != null) {
      toggleView.setText(labels.first);
    }
    panel.setSubTitle(labels.second);
  }
}
