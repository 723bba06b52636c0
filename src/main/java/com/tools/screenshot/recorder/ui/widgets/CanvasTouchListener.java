/*
 * Touch listener that passes every touch on the canvas to CanvasOverlay.handleTouch and returns
 * that result, so the overlay decides whether the event is consumed.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.MotionEvent;
import android.view.View;

final class CanvasTouchListener implements View.OnTouchListener {

    private final CanvasOverlay canvasOverlay;

    CanvasTouchListener(CanvasOverlay canvasOverlay) {
        this.canvasOverlay = canvasOverlay;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return canvasOverlay.handleTouch(view, motionEvent);
    }
}
