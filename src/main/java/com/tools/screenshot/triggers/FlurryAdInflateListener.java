package com.tools.screenshot.triggers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the Flurry ad listener: receives the inflated ad layout through
 * FlurryAdInflateForwarder.
 */
public abstract class FlurryAdInflateListener {
    void onViewInflated(View view, int resId, ViewGroup parent) {
    }
}
