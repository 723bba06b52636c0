/*
 * Popup menu listener that passes every item click to DrawFragment.onMenuItemClick and returns its
 * boolean, which tells the menu whether the click was handled.
 */
package com.tools.screenshot.editing.image;

import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

final class DrawMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final DrawFragment drawFragment;

    DrawMenuItemClickListener(DrawFragment drawFragment) {
        this.drawFragment = drawFragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return drawFragment.onMenuItemClick(item);
    }
}
