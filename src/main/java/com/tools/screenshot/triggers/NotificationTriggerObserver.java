/*
 * Adds a hide-icon change callback to the enabled-change callback of TriggerObserver.
 */
package com.tools.screenshot.triggers;

public interface NotificationTriggerObserver extends TriggerObserver {
    void onHideIconStatusChanged(boolean hidden);
}
