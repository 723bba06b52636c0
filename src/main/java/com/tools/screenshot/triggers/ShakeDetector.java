/*
 * Turns accelerometer readings into capture or record requests. start stores the listener, loads
 * the current force threshold, subscribes to ShakeTrigger changes and registers with the sensor
 * only if the trigger is on. Later on/off and force changes arrive through the observer callbacks.
 * Each reading's strength, in multiples of gravity, is compared with the threshold, and the action
 * to take is looked up at the moment of the shake.
 */
package com.tools.screenshot.triggers;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Listens to the accelerometer while the shake trigger is on and fires its action when the
 * device is shaken harder than the chosen force, at most once a second.
 */
class ShakeDetector implements ScreenshotTrigger, ShakeTriggerObserver, SensorEventListener {

    /**
     * Minimum gap between two fired shakes: a reading 1000 ms or less after the last fired shake
     * is ignored, however strong it is.
     */
    private static final long MIN_INTERVAL_MS = 1000;

    private final SensorManager sensorManager;
    private final ShakeTrigger shakeTrigger;
    @Nullable private TriggerOverlayManager.Listener listener;
    private float threshold;
    /**
     * Wall-clock time of the last fired shake. It starts at 0, so the first strong reading always
     * passes the interval check.
     */
    private long lastShake;

    ShakeDetector(Context context, ShakeTrigger shakeTrigger) {
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.shakeTrigger = shakeTrigger;
    }

    @Override
    public void start(@NonNull TriggerOverlayManager.Listener listener) {
        this.listener = listener;
        // The threshold is read before subscribing, so onSensorChanged has a value even before any
        // force change arrives.
        threshold = shakeTrigger.getShakeForce().threshold;
        shakeTrigger.setObserver(this);
        // Applies the current on/off state directly instead of waiting for a callback.
        onStatusChanged(shakeTrigger.isEnabled());
    }

    @Override
    public void stop() {
        // Readings stop before the observer is dropped.
        sensorManager.unregisterListener(this);
        shakeTrigger.setObserver(null);
    }

    @Override
    public void onStatusChanged(boolean status) {
        // Always unregisters first, so turning on twice leaves exactly one registration and
        // turning off leaves none.
        sensorManager.unregisterListener(this);
        if (status) {
            sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onShakeActionChanged(OnShakeAction action) {
        // read when a shake happens
    }

    @Override
    public void onShakeForceChanged(ShakeForce force) {
        threshold = force.threshold;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The magnitude is divided by gravity. At rest it gives about 9.81/9.81 = 1.0, below
        // LIGHT's 1.5. A reading of length 19.6 gives about 2.0, which does not fire at MEDIUM
        // because the test below is strictly greater than the threshold.
        double gForce = Math.sqrt(x * x + y * y + z * z) / SensorManager.GRAVITY_EARTH;
        long now = System.currentTimeMillis();
        if (gForce > threshold && now - lastShake > MIN_INTERVAL_MS && listener != null) {
            lastShake = now;
            // Any action other than CAPTURE records.
            if (shakeTrigger.getAction() == OnShakeAction.CAPTURE) {
                listener.onScreenshot();
            } else {
                listener.onRecord();
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
