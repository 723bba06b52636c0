/*
 * Connects a SwipeRefreshLayout pull gesture to ImagesFragment.refreshImages, so every
 * swipe-to-refresh triggers the fragment's own reload.
 */
package com.tools.screenshot.viewer.image;

import android.support.v4.widget.SwipeRefreshLayout;

final class ImagesFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final ImagesFragment fragment;

    ImagesFragmentRefreshListener(ImagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refreshImages();
    }
}
