/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.utils.ViewUtils, written
 * from its callers in this app.
 */
package app.doodle.common.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

/**
 * Null-safe view tree helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Adds {@code view} to {@code parent} at {@code index} (clamped to the end), first detaching
     * it from any current parent. A null view is ignored.
     */
    public static void addView(@NonNull ViewGroup parent, @Nullable View view, int index) {
        if (view == null) {
            return;
        }
        if (view.getParent() == parent) {
            return;
        }
        removeView(view);
        int childCount = parent.getChildCount();
        parent.addView(view, index < 0 || index > childCount ? childCount : index);
    }

    /**
     * Detaches {@code view} from its parent, if it has one. A null view is ignored.
     */
    public static void removeView(@Nullable View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Colours the view's background. A shape background ({@link GradientDrawable}) is recoloured
     * in place so its outline (e.g. a circle) is kept; anything else is replaced by the colour.
     */
    public static void setBackgroundColor(@NonNull View view, @ColorInt int color) {
        Drawable background = view.getBackground();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background.mutate()).setColor(color);
            view.invalidate();
        } else {
            view.setBackgroundColor(color);
        }
    }

    @SuppressWarnings("deprecation")
    public static void removeGlobalLayoutListener(@NonNull View view,
            @NonNull ViewTreeObserver.OnGlobalLayoutListener listener) {
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (!observer.isAlive()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(listener);
        } else {
            observer.removeGlobalOnLayoutListener(listener);
        }
    }
}
