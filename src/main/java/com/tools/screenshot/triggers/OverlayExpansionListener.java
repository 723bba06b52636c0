package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

/**
 * Captures expanded and panel when it is created. bindButtonsComboView receives those captured
 * values, not the panel's state at inflation time.
 */
final class OverlayExpansionListener implements ExpansionPanelListener {
    private final TriggersFragment fragment;
    private final boolean expanded;
    private final ExpansionPanel panel;

    OverlayExpansionListener(TriggersFragment fragment,
                             boolean expanded,
                             ExpansionPanel panel) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.panel = panel;
    }

    @Override
    public void onChildInflated(View child) {
        fragment.bindButtonsComboView(expanded, panel, child);
    }
}
