/*
 * Formats durations given in any TimeUnit, either as clock-style text or as hour, minute and
 * second words.
 */
package com.tools.screenshot.utils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * @return the duration as minutes:seconds.tenths, e.g. 1:05.3
     */
    public static String formatDuration(long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        // Minutes are not wrapped at 60, so 3725300 ms gives 62:05.3, with seconds 3725 % 60 = 5
        // and tenths 300 / 100 = 3.
        return String.format(Locale.US, "%d:%02d.%d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60, millis % 1000 / 100);
    }

    /**
     * @return the duration in words, e.g. 1h 2m 5s
     */
    public static String getReadableDuration(long duration, TimeUnit unit) {
        // Any part below a second is dropped, so 3725 s gives 1h 2m 5s and 45 s gives only 45s.
        long seconds = unit.toSeconds(duration);
        StringBuilder builder = new StringBuilder();
        if (seconds >= 3600) {
            builder.append(seconds / 3600).append("h ");
        }
        if (seconds >= 60) {
            builder.append(seconds / 60 % 60).append("m ");
        }
        return builder.append(seconds % 60).append('s').toString();
    }
}
