package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Forwards clicks to onNeverShowClick and holds the fragment strongly.
 */
final class NotificationIconClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;

    NotificationIconClickListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onNeverShowClick(view);
    }
}
