/*
 * Adds shake action and shake force changes to the on/off callback.
 */
package com.tools.screenshot.triggers;

public interface ShakeTriggerObserver extends TriggerObserver {
    void onShakeActionChanged(OnShakeAction action);

    void onShakeForceChanged(ShakeForce force);
}
