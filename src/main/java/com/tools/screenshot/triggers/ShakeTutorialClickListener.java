package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Forwards clicks to onShakeWatchTutorialClick and holds the fragment strongly.
 */
final class ShakeTutorialClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;

    ShakeTutorialClickListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onShakeWatchTutorialClick(view);
    }
}
