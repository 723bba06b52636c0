package com.tools.screenshot.triggers;

import android.view.View;

import com.tools.screenshot.ui.common.ExpansionPanelListener;

/**
 * Passes the enabled flag fixed at construction to bindOverlayView when the child inflates.
 */
final class OverlayExpansionListener implements ExpansionPanelListener {
    private final TriggersFragment fragment;
    private final boolean enabled;

    OverlayExpansionListener(TriggersFragment fragment, boolean enabled) {
        this.fragment = fragment;
        this.enabled = enabled;
    }

    @Override
    public void onChildInflated(View child) {
        fragment.bindOverlayView(enabled, child);
    }
}
