/*
 * Fixed, full-screen drawing overlay. createView sizes the overlay to the real screen metrics and
 * builds a CanvasView; setupView makes the canvas transparent and gives it the constructor color
 * and a stroke width of 10. Touches go through CanvasTouchListener back to handleTouch, which
 * forwards them to the canvas. undo, redo and setColor all act on that same canvas, so createView
 * must run before any of them.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.android.graphics.CanvasView;
import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;

public class CanvasOverlay extends AbstractOverlayManager {

    private final int color;

    /**
     * Zero until createView fills them from the real display metrics; getWidth and getHeight
     * report them as they are.
     */
    private int width, height;
    private CanvasView canvasView;

    public CanvasOverlay(@NonNull Service service,
                         @NonNull WindowViewManager windowViewManager,
                         @NonNull MiscNotificationFactory miscNotificationFactory,
                         @ColorInt int color) {

        super(service, windowViewManager, miscNotificationFactory);
        this.color = color;
        setMoveable(false);
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    /**
     * canvasView is null until createView runs, so calling this earlier throws a
     * NullPointerException.
     */
    public void undo() {
        canvasView.undo();
    }

    public void redo() {
        canvasView.redo();
    }

    /**
     * Only the live canvas changes, while the final color field keeps the constructor value, so a
     * later setupView would restore the original color.
     */
    public void setColor(@ColorInt int color) {
        canvasView.setPaintStrokeColor(color);
    }

    @NonNull
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    protected View createView(Context context) {
        DisplayMetrics screenMetrics = windowViewManager.getRealMetrics();
        width = screenMetrics.widthPixels;
        height = screenMetrics.heightPixels;
        canvasView = new CanvasView(context);
        return canvasView;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void setupView(View view) {
        super.setupView(view);

        // A transparent base lets the screen below show through, so only the strokes are visible.
        canvasView.setBaseColor(Color.TRANSPARENT);
        canvasView.setPaintStrokeColor(color);
        canvasView.setPaintStrokeWidth(10f);
        // The listener holds this overlay, not the canvas, so every touch passes through
        // handleTouch.
        canvasView.setOnTouchListener(new CanvasTouchListener(this));
    }

    /**
     * Returns the canvas's own onTouchEvent result, so the touch is consumed only when the canvas
     * reports that it handled it.
     */
    final boolean handleTouch(View view, MotionEvent motionEvent) {
        return canvasView.onTouchEvent(motionEvent);
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "";
    }
}
