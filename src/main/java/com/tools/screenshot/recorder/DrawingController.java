/*
 * Keeps the drawing overlays for one recording session. start adds a canvas and then its menu, and
 * the menu's callbacks come back here for undo, redo, colour and close. A colour picker is added
 * on demand and removed once a colour is chosen or the choice is cancelled. The chosen colour
 * stays in this object, so a later start uses the last one. isActive depends only on the canvas,
 * which start creates and stop clears.
 */
package com.tools.screenshot.recorder;

import android.app.Service;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.recorder.ui.widgets.CanvasOverlay;
import com.tools.screenshot.recorder.ui.widgets.ColorPickerOverlay;
import com.tools.screenshot.recorder.ui.widgets.DrawMenuOverlay;

/**
 * Drawing on screen while recording: the canvas, its menu above it (undo, redo, colour, close)
 * and the colour picker.
 */
final class DrawingController implements DrawMenuOverlay.Listener, ColorPickerOverlay.Listener {

    private final Service service;
    private final WindowViewManager windowViewManager;
    private final MiscNotificationFactory notificationFactory;

    /**
     * Starts red and is kept across stop, so reopening the drawing tools keeps the last colour.
     */
    @ColorInt int color = Color.RED;
    @Nullable CanvasOverlay canvas;
    @Nullable DrawMenuOverlay menu;
    @Nullable ColorPickerOverlay picker;

    DrawingController(Service service, WindowViewManager windowViewManager, MiscNotificationFactory notificationFactory) {
        this.service = service;
        this.windowViewManager = windowViewManager;
        this.notificationFactory = notificationFactory;
    }

    void start() {
        // A second draw action while the canvas is up changes nothing.
        if (isActive()) {
            return;
        }
        canvas = new CanvasOverlay(service, windowViewManager, notificationFactory, color);
        canvas.attach();
        menu = new DrawMenuOverlay(service, windowViewManager, notificationFactory, color, this);
        menu.attach();
    }

    void stop() {
        // The picker goes first, so closing the drawing tools also closes an open colour picker.
        onCancelled();
        if (menu != null) {
            menu.destroy();
            menu = null;
        }
        if (canvas != null) {
            canvas.destroy();
            canvas = null;
        }
    }

    boolean isActive() {
        return canvas != null;
    }

    @Override
    public void onClose() {
        stop();
    }

    @Override
    public void onUndo() {
        canvas.undo();
    }

    @Override
    public void onRedo() {
        canvas.redo();
    }

    @Override
    public void onChangeColor() {
        // At most one picker exists; repeated taps while it is open are ignored.
        if (picker == null) {
            picker = new ColorPickerOverlay(service, windowViewManager, notificationFactory, color, this);
            picker.attach();
        }
    }

    @Override
    public void onColorSelected(@ColorInt int color) {
        this.color = color;
        canvas.setColor(color);
        menu.setColor(color);
        onCancelled();
    }

    @Override
    public void onCancelled() {
        if (picker != null) {
            picker.destroy();
            picker = null;
        }
    }
}
