package com.tools.screenshot.triggers;

/**
 * Told when a trigger is turned on or off.
 */
public interface TriggerObserver {
    void onStatusChanged(boolean status);
}
