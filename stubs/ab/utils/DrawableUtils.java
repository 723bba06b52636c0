/*
 * Stand-in for the in-house `ab` library class ab.utils.DrawableUtils, written from its callers in
 * this app.
 */
package ab.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;

import timber.log.Timber;

/**
 * Drawable helpers.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    /**
     * Loads a drawable resource (vectors included) and paints it in {@code color}, an actual ARGB
     * colour (not a colour resource id). The drawable is mutated first, so other users of the same
     * resource keep their colours.
     *
     * @return the tinted drawable, or null when the resource cannot be loaded
     */
    @Nullable
    public static Drawable getColoredWithActualColor(@NonNull Context context,
                                                     @DrawableRes int drawableRes,
                                                     @ColorInt int color) {
        Drawable drawable;
        try {
            drawable = AppCompatResources.getDrawable(context, drawableRes);
        } catch (RuntimeException e) {
            Timber.e(e, "cannot load drawable %d", drawableRes);
            return null;
        }
        if (drawable == null) {
            return null;
        }
        drawable = drawable.mutate();
        drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        return drawable;
    }
}
