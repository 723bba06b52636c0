/*
 * Click listener for the menu's undo button; it forwards the click to
 * DrawMenuOverlay.onUndoClicked, which calls the listener's onUndo.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuUndoListener implements View.OnClickListener {

    private final DrawMenuOverlay drawMenu;

    DrawMenuUndoListener(DrawMenuOverlay drawMenu) {
        this.drawMenu = drawMenu;
    }

    @Override
    public void onClick(View view) {
        drawMenu.onUndoClicked(view);
    }
}
