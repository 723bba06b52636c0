package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

/**
 * Captures enabled and panel when it is created. bindButtonsComboView receives those captured
 * values, not the panel's state at inflation time.
 */
final class ButtonsComboExpansionListener implements ExpansionPanelListener {
    private final TriggersFragment fragment;
    private final boolean enabled;
    private final ExpansionPanel panel;

    ButtonsComboExpansionListener(TriggersFragment fragment,
                                  boolean enabled,
                                  ExpansionPanel panel) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.panel = panel;
    }

    @Override
    public void onChildInflated(View child) {
        fragment.bindButtonsComboView(enabled, panel, child);
    }
}
