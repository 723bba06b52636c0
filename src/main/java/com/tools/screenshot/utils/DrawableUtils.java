package com.tools.screenshot.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * @return a copy of the drawable tinted with the colour (see ab.utils.DrawableUtils)
     */
    public static Drawable getColoredDrawable(Context context, @DrawableRes int drawableRes, @ColorInt int color) {
        return ab.utils.DrawableUtils.getColoredWithActualColor(context, drawableRes, color);
    }
}
