package com.tools.screenshot.ui.common;

import android.view.View;

/**
 * Told when an {@link ExpansionPanel} inflates its content, the first time it expands.
 */
public interface ExpansionPanelListener {

    void onChildInflated(View child);
}
