package com.tools.screenshot.utils;

import timber.log.Timber;

public final class TimberUtils {

    private TimberUtils() {
    }

    /**
     * Logs the message with the stack trace of the call.
     */
    public static void sendStacktrace(String message) {
        Timber.e(new Exception(message));
    }
}
