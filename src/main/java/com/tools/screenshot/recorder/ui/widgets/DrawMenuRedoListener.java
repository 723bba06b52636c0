/*
 * Click listener for the menu's redo button; it forwards the click to
 * DrawMenuOverlay.onRedoClicked, which calls the listener's onRedo.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuRedoListener implements View.OnClickListener {

    private final DrawMenuOverlay drawMenu;

    DrawMenuRedoListener(DrawMenuOverlay drawMenu) {
        this.drawMenu = drawMenu;
    }

    @Override
    public void onClick(View view) {
        drawMenu.onRedoClicked(view);
    }
}
