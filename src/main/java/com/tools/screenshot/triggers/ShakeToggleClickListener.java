package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanel;

/**
 * Forwards clicks to onShakeToggleClick along with the panel fixed at construction, not the clicked
 * view's own panel.
 */
final class ShakeToggleClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;
    private final ExpansionPanel panel;

    ShakeToggleClickListener(TriggersFragment fragment,
                             ExpansionPanel panel) {
        this.fragment = fragment;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        fragment.onShakeToggleClick(panel, view);
    }
}
