/*
 * Converts dp to pixels through the display density, so 8dp at density 2 gives 16px.
 */
package com.tools.screenshot.utils;

import android.content.Context;

public final class SizeUtils {

    private SizeUtils() {
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
