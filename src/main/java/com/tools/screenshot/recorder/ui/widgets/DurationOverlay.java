/*
 * Floating Chronometer that counts recording time. start sets it to zero, pause stops it and notes
 * the time, and resume moves its base forward by the time spent paused. start, pause and resume
 * all use the chronometer built in createView, so the view must exist before any of them is
 * called.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.app.Service;
import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Chronometer;

import com.tools.screenshot.helpers.WindowViewManager;
import com.tools.screenshot.notification.MiscNotificationFactory;
import com.tools.screenshot.triggers.AbstractOverlayManager;

/**
 * The elapsed recording time; time spent paused is not counted.
 */
public class DurationOverlay extends AbstractOverlayManager {

    private Chronometer chronometer;
    /**
     * elapsedRealtime at the last pause, read by resume.
     */
    private long pausedAt;

    public DurationOverlay(@NonNull Service service,
                           @NonNull WindowViewManager windowViewManager,
                           @NonNull MiscNotificationFactory miscNotificationFactory) {
        super(service, windowViewManager, miscNotificationFactory);
    }

    public void start() {
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    public void pause() {
        chronometer.stop();
        pausedAt = SystemClock.elapsedRealtime();
    }

    public void resume() {
        // Example: base 10000 ms, paused at 25000 ms (showing 15 s), resumed at 40000 ms. The base
        // becomes 25000 ms, so the display picks up again at 15 s.
        chronometer.setBase(chronometer.getBase() + SystemClock.elapsedRealtime() - pausedAt);
        chronometer.start();
    }

    @NonNull
    @Override
    protected View createView(Context context) {
        chronometer = new Chronometer(context);
        chronometer.setTextColor(Color.WHITE);
        // Semi-transparent black behind the white text.
        chronometer.setBackgroundColor(0x99000000);
        return chronometer;
    }

    @NonNull
    @Override
    protected String keyPosX() {
        return "duration.overlay.x.pos";
    }

    @NonNull
    @Override
    protected String keyPosY() {
        return "duration.overlay.y.pos";
    }
}
