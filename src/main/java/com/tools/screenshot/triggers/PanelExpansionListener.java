package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

/**
 * Captures expanded and panel when it is created and hands both to bindNotificationView once the child
 * inflates.
 */
final class PanelExpansionListener implements ExpansionPanelListener {
    private final TriggersFragment fragment;
    private final boolean expanded;
    private final ExpansionPanel panel;

    PanelExpansionListener(TriggersFragment fragment,
                   boolean expanded,
                   ExpansionPanel panel) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.panel = panel;
    }

    @Override
    public void onChildInflated(View child) {
        fragment.bindNotificationView(expanded, panel, child);
    }
}
