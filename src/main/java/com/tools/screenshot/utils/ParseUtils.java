/*
 * Parses optional strings into ints and booleans, falling back to a caller-given default when the
 * text is null or cannot be parsed.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

public final class ParseUtils {

    private ParseUtils() {
    }

    public static int parseInt(@Nullable String value, int defaultValue) {
        try {
            // The text is trimmed first, so " 42 " gives 42, while "4.2" throws and yields the
            // default.
            return value == null ? defaultValue : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * @return the value of "true"/"false" (any case), else the default
     */
    public static boolean parseBoolean(@Nullable String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        return !"false".equalsIgnoreCase(value) && defaultValue;
    }
}
