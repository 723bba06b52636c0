/*
 * Static helper that switches on animation of child size changes in a ViewGroup.
 */
package com.tools.screenshot.utils;

import android.animation.LayoutTransition;
import android.view.ViewGroup;

public final class AnimationUtils {

    private AnimationUtils() {
    }

    /**
     * Animates the size changes of the group's children.
     */
    public static void enableChangingTransition(ViewGroup viewGroup) {
        LayoutTransition transition = viewGroup.getLayoutTransition();
        // An existing transition is reused so the types it already animates stay enabled; CHANGING
        // is off by default in LayoutTransition.
        if (transition == null) {
            transition = new LayoutTransition();
            viewGroup.setLayoutTransition(transition);
        }
        transition.enableTransitionType(LayoutTransition.CHANGING);
    }
}
