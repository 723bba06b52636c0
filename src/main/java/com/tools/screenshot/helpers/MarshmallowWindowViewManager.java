/*
 * Adds a runtime overlay permission check in front of WindowViewManager.addView. When the app
 * cannot draw overlays, it posts the permission notification and returns false without calling the
 * superclass. Otherwise it defers to the superclass, which may still fail and notify.
 */
package com.tools.screenshot.helpers;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.tools.screenshot.notification.MiscNotificationFactory;

/**
 * From Marshmallow, overlays need the draw-over-apps permission, checked before each add.
 */
@TargetApi(Build.VERSION_CODES.M)
public class MarshmallowWindowViewManager extends WindowViewManager {

    private final Context context;

    public MarshmallowWindowViewManager(Context context, WindowManager windowManager,
            MiscNotificationFactory notificationFactory) {
        super(windowManager, notificationFactory);
        // Keeps the application context, so the manager does not hold on to an activity passed in.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean addView(View view, WindowManager.LayoutParams params) {
        // A refused check returns false, the same result a failed add gives callers.
        if (!Settings.canDrawOverlays(context)) {
            notificationFactory.showOverlayPermissionNotification();
            return false;
        }
        return super.addView(view, params);
    }
}
