/*
 * Lets a view's click reach the fragment's missing-triggers close handler, passing along the
 * clicked view.
 */
package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Forwards clicks to onMissingTriggersCloseClick and holds the fragment strongly.
 */
final class MissingTriggersCloseClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;

    MissingTriggersCloseClickListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onMissingTriggersCloseClick(view);
    }
}
