/*
 * Routes a popup menu click back to the videos fragment, pairing the chosen menu entry with the
 * list item whose popup was opened.
 */
package com.tools.screenshot.viewer.video;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.mikepenz.fastadapter.IItem;

final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    private final VideosFragment fragment;
    private final IItem item;

    MenuItemClickListener(VideosFragment fragment, IItem item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // The fragment's answer is returned as the handled flag of the popup click.
        return fragment.onItemMenuClick(item, menuItem);
    }

}
