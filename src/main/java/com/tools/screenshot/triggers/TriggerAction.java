package com.tools.screenshot.triggers;

/**
 * Callback run by a trigger, e.g. to ask the user for the overlay permission.
 */
interface TriggerAction {
    void execute();
}
