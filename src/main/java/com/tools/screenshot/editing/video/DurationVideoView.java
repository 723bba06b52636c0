/*
 * Keeps playback between startMillis and stopMillis. start moves an out-of-range position back to
 * startMillis, and a runnable checked every TICK_MILLIS pauses and rewinds once stopMillis is
 * reached.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that plays only the span between the start and stop millis.
 */
public class DurationVideoView extends VideoView {

    private static final long TICK_MILLIS = 100L;

    private int startMillis;
    private int stopMillis;

    private final Runnable stopChecker = new Runnable() {
        @Override
        public void run() {
            checkStop();
        }
    };

    public DurationVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setStartMillis(int startMillis) {
        this.startMillis = startMillis;
    }

    void setStopMillis(int stopMillis) {
        this.stopMillis = stopMillis;
    }

    @Override
    public void start() {
        int position = getCurrentPosition();
        // A stopMillis of 0 or less means there is no end bound, so only positions before
        // startMillis force a seek.
        if (position < startMillis || (stopMillis > 0 && position >= stopMillis)) {
            seekTo(startMillis);
        }
        super.start();
        // Dropping any pending check first keeps repeated start calls from running two pollers at
        // once.
        removeCallbacks(stopChecker);
        postDelayed(stopChecker, TICK_MILLIS);
    }

    private void checkStop() {
        if (stopMillis > 0 && getCurrentPosition() >= stopMillis) {
            pause();
            seekTo(startMillis);
        } else if (isPlaying()) {
            postDelayed(stopChecker, TICK_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelled here so no check runs against a detached view.
        removeCallbacks(stopChecker);
        super.onDetachedFromWindow();
    }
}
