/*
 * Overlay trigger that reads as on only when its stored flag is true and the app may draw over
 * other apps. Before API level M that permission counts as granted. Turning it on without the
 * permission leaves the stored flag unchanged. It runs the listener set through
 * setPermissionRequestListener when there is one, and otherwise posts a notification.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;

import com.tools.screenshot.notification.MiscNotificationFactory;

/**
 * Overlay trigger that counts as enabled only while the app may draw over other apps.
 */
public class CheckPermissionOverlayTrigger extends OverlayTrigger {

    private final Context context;
    private final MiscNotificationFactory notificationFactory;
    /**
     * Null until a screen sets one, and whenever it is null, setEnabled falls back to the
     * notification.
     */
    @Nullable private TriggerAction permissionRequestListener;

    public CheckPermissionOverlayTrigger(ISharedPreferences preferences, Context context,
                                         MiscNotificationFactory notificationFactory) {
        super(preferences);
        this.context = context;
        this.notificationFactory = notificationFactory;
    }

    void setPermissionRequestListener(@Nullable TriggerAction listener) {
        this.permissionRequestListener = listener;
    }

    boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    @Override
    public boolean isEnabled() {
        // A stored true still reads false once the permission is revoked.
        return super.isEnabled() && hasOverlayPermission();
    }

    /**
     * Enabling without the permission stores nothing: it asks for the permission instead.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled && !hasOverlayPermission()) {
            if (permissionRequestListener != null) {
                permissionRequestListener.execute();
            } else {
                notificationFactory.showOverlayPermissionNotification();
            }
        } else {
            // Turning off always stores false, with or without the permission.
            super.setEnabled(enabled);
        }
    }
}
