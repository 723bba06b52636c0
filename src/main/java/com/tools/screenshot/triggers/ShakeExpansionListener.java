package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;
import com.tools.screenshot.ui.common.ExpansionPanelListener;

/**
 * Captures enabled and panel when it is created and hands both to bindShakeView once the
 * child inflates.
 */
final class ShakeExpansionListener implements ExpansionPanelListener {
    private final TriggersFragment fragment;
    private final boolean enabled;
    private final ExpansionPanel panel;

    ShakeExpansionListener(TriggersFragment fragment,
                           boolean enabled,
                           ExpansionPanel panel) {
        this.fragment = fragment;
        this.enabled = enabled;
        this.panel = panel;
    }

    @Override
    public void onChildInflated(View child) {
        fragment.bindShakeView(enabled, panel, child);
    }
}
