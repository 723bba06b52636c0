/*
 * Wraps WindowManager to add, update and remove overlay views while turning known failures into
 * logs and a return value. addView rewrites legacy overlay window types on O and later, then
 * treats token or security errors as a missing permission. It notifies through the shared
 * notification factory in that case. Update and remove ignore views that are not attached, so
 * callers can call them without tracking attachment.
 */
package com.tools.screenshot.helpers;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.notification.MiscNotificationFactory;

import timber.log.Timber;

/**
 * Adds, moves and removes overlay windows; a refused window asks for the overlay permission.
 */
public class WindowViewManager {

    private final WindowManager windowManager;
    /**
     * Package-private so the Marshmallow subclass can post the same permission notification.
     */
    final MiscNotificationFactory notificationFactory;

    public WindowViewManager(WindowManager windowManager, MiscNotificationFactory notificationFactory) {
        this.windowManager = windowManager;
        this.notificationFactory = notificationFactory;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public DisplayMetrics getRealMetrics() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics cover the full display size rather than the area left after system
        // decorations.
        windowManager.getDefaultDisplay().getRealMetrics(metrics);
        return metrics;
    }

    /**
     * @return false when the window could not be added
     */
    @SuppressWarnings("deprecation")
    public boolean addView(View view, WindowManager.LayoutParams params) {
        // From Android O overlays must use the application overlay type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && (params.type == WindowManager.LayoutParams.TYPE_PHONE
                || params.type == WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
                || params.type == WindowManager.LayoutParams.TYPE_SYSTEM_ERROR)) {
            // This rewrites the caller's params object in place, so the changed type remains after
            // the call.
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        try {
            windowManager.addView(view, params);
            return true;
        } catch (WindowManager.BadTokenException | SecurityException e) {
            Timber.e(e);
            // Both exceptions are treated as a missing overlay permission, and the user is
            // prompted by notification.
            notificationFactory.showOverlayPermissionNotification();
        } catch (IllegalStateException e) {
            // A view that is already attached is logged as a warning and gives false, with no
            // permission prompt.
            Timber.w(e, "view already added");
        }
        return false;
    }

    public void updateViewLayout(View view, WindowManager.LayoutParams params) {
        try {
            // A view that is not attached makes WindowManager throw IllegalArgumentException,
            // which is logged and ignored here.
            windowManager.updateViewLayout(view, params);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "view not attached");
        }
    }

    public void removeView(View view) {
        try {
            windowManager.removeView(view);
        } catch (IllegalArgumentException e) {
            Timber.w(e, "view not attached");
        }
    }
}
