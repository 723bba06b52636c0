package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Forwards clicks to onNeverShowClick and holds the fragment strongly.
 */
final class NeverShowClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;

    NeverShowClickListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onNeverShowClick(view);
    }
}
