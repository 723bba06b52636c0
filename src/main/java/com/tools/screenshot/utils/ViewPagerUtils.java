/*
 * Supplies a ViewPager page transformer that shrinks and fades pages as they slide away from the
 * centre.
 */
package com.tools.screenshot.utils;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class ViewPagerUtils {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    private ViewPagerUtils() {
    }

    /**
     * @return a transformer that shrinks and fades the pages moving out of view
     */
    public static ViewPager.PageTransformer getZoomOutPageTransformer() {
        return new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // A page more than one page width from the centre is fully off screen, so it is
                // only made invisible.
                if (position < -1 || position > 1) {
                    page.setAlpha(0f);
                    return;
                }
                // Scale falls from 1 at the centre to a floor of 0.85, and alpha maps 0.85..1 onto
                // 0.5..1, so position 0.1 gives scale 0.9 and alpha 0.5 + 0.05 / 0.15 * 0.5 ≈
                // 0.67.
                float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));
                float margin = page.getWidth() * (1 - scale) / 2;
                // Shifts each shrunken page back toward the centre by half the width it lost:
                // rightward for pages on the left, leftward for pages on the right.
                page.setTranslationX(position < 0 ? margin : -margin);
                page.setScaleX(scale);
                page.setScaleY(scale);
                page.setAlpha(MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            }
        };
    }
}
