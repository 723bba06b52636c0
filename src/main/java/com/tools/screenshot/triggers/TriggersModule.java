/*
 * Builds each trigger from the shared ISharedPreferences. The overlay-permission trigger, the
 * shake trigger and the overlay permission requester are returned as null when the device or
 * platform lacks support, so anything that receives them must accept null.
 */
package com.tools.screenshot.triggers;

import ab.preferences.ISharedPreferences;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;

import app.doodle.common.intent.IntentFactory;

import com.tools.screenshot.main.DeviceConfig;
import com.tools.screenshot.notification.MiscNotificationFactory;

import dagger.Module;
import dagger.Provides;

/**
 * Trigger settings. The overlay and shake triggers exist only on devices that can capture.
 */
@Module
public class TriggersModule {

    @Provides
    ButtonsComboTrigger buttonsComboTrigger(ISharedPreferences preferences) {
        return new ButtonsComboTrigger(preferences);
    }

    /**
     * DeviceConfig.canCapture decides: false gives null, not a disabled trigger.
     */
    @Provides
    @Nullable
    CheckPermissionOverlayTrigger checkPermissionOverlayTrigger(ISharedPreferences preferences, Context context,
                                                                DeviceConfig deviceConfig,
                                                                MiscNotificationFactory notificationFactory) {
        return deviceConfig.canCapture() ? new CheckPermissionOverlayTrigger(preferences, context, notificationFactory) : null;
    }

    @Provides
    NotificationTrigger notificationTrigger(ISharedPreferences preferences) {
        return new NotificationTrigger(preferences);
    }

    @Provides
    @Nullable
    OverlayPermissionRequester overlayPermissionRequester(IntentFactory intentFactory) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new OverlayPermissionRequester(intentFactory) : null;
    }

    @Provides
    OverlayTrigger overlayTrigger(ISharedPreferences preferences) {
        return new OverlayTrigger(preferences);
    }

    @Provides
    @Nullable
    ShakeTrigger shakeTrigger(DeviceConfig deviceConfig, ISharedPreferences preferences) {
        return deviceConfig.canCapture() ? new ShakeTrigger(preferences) : null;
    }
}
