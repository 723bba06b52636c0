/*
 * Click listener for the menu's change-color button; it forwards the click to
 * DrawMenuOverlay.onChangeColorClicked, which calls the listener's onChangeColor.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class DrawMenuChangeColorListener implements View.OnClickListener {

    private final DrawMenuOverlay drawMenu;

    DrawMenuChangeColorListener(DrawMenuOverlay drawMenu) {
        this.drawMenu = drawMenu;
    }

    @Override
    public void onClick(View view) {
        drawMenu.onChangeColorClicked(view);
    }
}
