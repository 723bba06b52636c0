package com.tools.screenshot.triggers;

import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the Facebook ad listener: receives the inflated ad layout through
 * FacebookAdInflateForwarder.
 */
public abstract class FacebookAdInflateListener {
    void onViewInflated(View view, int resId, ViewGroup parent) {
    }
}
