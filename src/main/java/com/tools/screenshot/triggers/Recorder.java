package com.tools.screenshot.triggers;

/**
 * The screen recorder that the service hands the RECORD actions to.
 */
public interface Recorder {
    void record();

    /**
     * True from the countdown until the recording is stopped.
     */
    boolean isActive();

    /**
     * Runs an action of the recording notification; false when the action is not one.
     */
    boolean handleAction(String action);

    void stop();
}
