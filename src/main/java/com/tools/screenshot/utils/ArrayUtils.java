/*
 * Static check that treats a null array and a zero-length array alike as empty.
 */
package com.tools.screenshot.utils;

import android.support.annotation.Nullable;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static boolean isEmpty(@Nullable Object[] array) {
        return array == null || array.length == 0;
    }
}
