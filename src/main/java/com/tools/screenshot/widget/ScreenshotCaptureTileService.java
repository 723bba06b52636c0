/*
 * Injects the manager and intent factory once in onCreate. It mirrors the manager's state onto the
 * tile each time the system starts listening, and on a click starts the toggle activity with the
 * opposite action while collapsing the panel.
 */
package com.tools.screenshot.widget;

import android.annotation.TargetApi;
import android.os.Build;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import javax.inject.Inject;

/**
 * Quick-settings tile that shows whether the screenshot service runs and toggles it.
 */
@TargetApi(Build.VERSION_CODES.N)
public class ScreenshotCaptureTileService extends TileService {

    @Inject ScreenshotManager screenshotManager;
    @Inject ToggleScreenshotIntentFactory intentFactory;

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentFactory.create(this).inject(this);
    }

    @Override
    public void onStartListening() {
        super.onStartListening();
        Tile tile = getQsTile();
        // With no tile available, nothing is updated.
        if (tile != null) {
            tile.setState(screenshotManager.isEnabled() ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
            tile.updateTile();
        }
    }

    @Override
    public void onClick() {
        super.onClick();
        // The tile state is not changed here. It is refreshed the next time onStartListening runs.
        startActivityAndCollapse(screenshotManager.isEnabled() ? intentFactory.stop() : intentFactory.start());
    }
}
