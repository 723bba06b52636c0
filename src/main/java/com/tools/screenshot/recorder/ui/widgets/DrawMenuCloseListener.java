/*
 * Click listener for the menu's close button; it forwards the click to
 * DrawMenuOverlay.onCloseClicked, which calls the listener's onClose.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuCloseListener implements View.OnClickListener {

    private final DrawMenuOverlay drawMenu;

    DrawMenuCloseListener(DrawMenuOverlay drawMenu) {
        this.drawMenu = drawMenu;
    }

    @Override
    public void onClick(View view) {
        drawMenu.onCloseClicked(view);
    }
}
