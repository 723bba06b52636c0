/*
 * Manages one floating view in its own overlay window through WindowViewManager. attach creates
 * and sets up the view once, then adds it with new layout params and restores a saved position
 * when keyPosX is non-empty. detach removes the window, and destroy also drops the view so that
 * the next attach builds a new one. A touch listener tells taps from drags by the touch slop,
 * moves the window while dragging, and saves the final position on release. Subclasses supply the
 * view, the size and the position keys.
 */
package com.tools.screenshot.triggers;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;

/**
 * A view shown in its own window over other apps. A tap calls onViewClicked; a drag moves the
 * window (when moveable) and keeps the position under keyPosX/keyPosY.
 */
public abstract class AbstractOverlayManager {

    protected final Service service;
    protected final WindowViewManager windowViewManager;
    protected final MiscNotificationFactory miscNotificationFactory;

    /**
     * When false, drags are still detected but neither move the window nor save its position.
     */
    private boolean moveable = true;
    /**
     * Set from addView's result, so a failed add leaves the manager detached and a later attach
     * tries again.
     */
    private boolean attached;
    @Nullable private View view;
    /**
     * Shared with the touch listener, which edits x and y in place. A new object replaces it on
     * each attach.
     */
    private WindowManager.LayoutParams params;

    protected AbstractOverlayManager(@NonNull Service service,
                                     @NonNull WindowViewManager windowViewManager,
                                     @NonNull MiscNotificationFactory miscNotificationFactory) {
        this.service = service;
        this.windowViewManager = windowViewManager;
        this.miscNotificationFactory = miscNotificationFactory;
    }

    protected void setMoveable(boolean moveable) {
        this.moveable = moveable;
    }

    public void attach() {
        // The view survives detach, so the touch listener is installed only once per view.
        if (view == null) {
            view = createView(service);
            setupView(view);
        }
        if (!attached) {
            params = createParams();
            // An empty key turns position saving off, and the coordinates from createParams are
            // used instead.
            if (!keyPosX().isEmpty()) {
                params.x = PreferenceManager.getDefaultSharedPreferences(service).getInt(keyPosX(), params.x);
                params.y = PreferenceManager.getDefaultSharedPreferences(service).getInt(keyPosY(), params.y);
            }
            attached = windowViewManager.addView(view, params);
        }
    }

    public void detach() {
        if (attached) {
            windowViewManager.removeView(view);
            attached = false;
        }
    }

    public void destroy() {
        detach();
        view = null;
    }

    @NonNull
    protected abstract View createView(Context context);

    @SuppressLint("ClickableViewAccessibility")
    protected void setupView(View view) {
        view.setOnTouchListener(new View.OnTouchListener() {
            private final int touchSlop = ViewConfiguration.get(service).getScaledTouchSlop();
            private int startX, startY;
            private float downX, downY;
            private boolean dragged;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // The window origin and the raw screen point are recorded when the touch
                        // starts. Later moves are measured from them, so the window follows the
                        // finger.
                        startX = params.x;
                        startY = params.y;
                        downX = event.getRawX();
                        downY = event.getRawY();
                        dragged = false;
                        // Consuming the down event is needed to receive the move and up events
                        // that follow.
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downX;
                        float dy = event.getRawY() - downY;
                        // Example: with a touch slop of 16 px, a 10 px wobble stays a tap and a 20
                        // px move marks a drag. Once set, the flag stays on until the next down
                        // event.
                        dragged |= Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop;
                        // attached is checked so that a drag after detach does not update a window
                        // that has been removed.
                        if (dragged && moveable && attached) {
                            params.x = startX + (int) dx;
                            params.y = startY + (int) dy;
                            windowViewManager.updateViewLayout(v, params);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        // A release without a drag counts as a click, even when moveable is false.
                        if (!dragged) {
                            onViewClicked();
                        } else if (moveable && !keyPosX().isEmpty()) {
                            PreferenceManager.getDefaultSharedPreferences(service).edit()
                                    .putInt(keyPosX(), params.x).putInt(keyPosY(), params.y).apply();
                        }
                        return true;
                    default:
                        return false;
                }
            }
        });
    }

    protected void onViewClicked() {
    }

    @SuppressWarnings("deprecation")
    @NonNull
    protected WindowManager.LayoutParams createParams() {
        // From Android O, TYPE_APPLICATION_OVERLAY is needed instead of TYPE_PHONE.
        // FLAG_NOT_FOCUSABLE leaves key input to the app below, and FLAG_LAYOUT_NO_LIMITS lets the
        // window extend past the screen edges.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(
                getWidth(),
                getHeight(),
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        return layoutParams;
    }

    protected int getWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Returning an empty string turns saving and restoring of the position off.
     */
    @NonNull
    protected abstract String keyPosX();

    @NonNull
    protected abstract String keyPosY();
}
