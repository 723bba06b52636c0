package com.tools.screenshot.triggers;

/**
 * View contract of the triggers screen, called by TriggersFragmentPresenter.
 */
interface TriggersFragmentListener {
    void onOverlayButtonTriggerEnabled();

    void onOverlayButtonTriggerDisabled();

    void onScreenshotServiceStarted();

    void onScreenshotServiceStopped();

    void removeMissingTriggersMessage();

    void showNoAppFoundToViewWebPageMessage();
}
