package com.tools.screenshot.triggers;

import android.view.View;

/**
 * Forwards clicks to onShakeWatchTutorialClick and holds the fragment strongly.
 */
final class VideoTutorialClickListener implements View.OnClickListener {
    private final TriggersFragment fragment;

    VideoTutorialClickListener(TriggersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onShakeWatchTutorialClick(view);
    }
}
