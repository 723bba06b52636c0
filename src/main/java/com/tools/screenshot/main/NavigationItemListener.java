/*
 * Forwards drawer item selections to DeviceConfigObserver; its boolean result tells the
 * NavigationView whether to mark the item selected.
 */
package com.tools.screenshot.main;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {

    private final DeviceConfigObserver deviceConfigObserver;

    NavigationItemListener(DeviceConfigObserver deviceConfigObserver) {
        this.deviceConfigObserver = deviceConfigObserver;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        return deviceConfigObserver.onNavigationItemSelected(item);
    }
}
