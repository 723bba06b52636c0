/*
 * Turns the screen-on and screen-off broadcasts into calls on one Listener and ignores any other
 * action. Broadcasts that arrive before setListener, or after it is set to null, are dropped.
 */
package com.tools.screenshot.triggers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.tools.screenshot.ui.settings.AppSettings;

/**
 * Tells the screenshot service when the screen goes on or off.
 */
public class ScreenOnOffReceiver extends BroadcastReceiver {

    @Nullable private Listener listener;

    public ScreenOnOffReceiver(AppSettings appSettings) {
    }

    void setListener(@Nullable Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
            listener.onScreenOn();
        } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            listener.onScreenOff();
        }
    }

    /**
     * Implemented by ScreenshotTriggersService, which starts shake detection on screen-on and
     * stops it on screen-off.
     */
    interface Listener {
        void onScreenOn();

        void onScreenOff();
    }
}
