package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

/**
 * Captures expanded and panel when it is created and hands both to bindShakeView once the
 * child inflates.
 */
final class ToggleExpansionListener implements ExpansionPanelListener {
    private final TriggersFragment fragment;
    private final boolean expanded;
    private final ExpansionPanel panel;

    ToggleExpansionListener(TriggersFragment fragment,
                            boolean expanded,
                            ExpansionPanel panel) {
        this.fragment = fragment;
        this.expanded = expanded;
        this.panel = panel;
    }

    @Override
    public void onChildInflated(View child) {
        fragment.bindShakeView(expanded, panel, child);
    }
}
