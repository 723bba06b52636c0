package com.tools.screenshot.main;

import android.content.SharedPreferences;

import javax.inject.Inject;

/**
 * What the device can do (capture screenshots, record the screen), as found once and kept in the
 * preferences. Values are read on each call, so every instance sees the same flags.
 */
public class DeviceConfig {

    private static final String KEY_CAN_CAPTURE = "device_config_can_capture";
    private static final String KEY_CAN_RECORD = "device_config_can_record";

    private final SharedPreferences preferences;

    @Inject
    DeviceConfig(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * @return true once both flags are stored
     */
    public boolean isInitialized() {
        return preferences.contains(KEY_CAN_CAPTURE) && preferences.contains(KEY_CAN_RECORD);
    }

    public boolean canCapture() {
        return preferences.getBoolean(KEY_CAN_CAPTURE, false);
    }

    public boolean canRecord() {
        return preferences.getBoolean(KEY_CAN_RECORD, false);
    }

    public void setCanCapture(boolean canCapture) {
        preferences.edit().putBoolean(KEY_CAN_CAPTURE, canCapture).apply();
    }

    public void setCanRecord(boolean canRecord) {
        preferences.edit().putBoolean(KEY_CAN_RECORD, canRecord).apply();
    }
}
