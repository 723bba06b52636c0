/*
 * Forwards a swipe-to-refresh gesture to the videos fragment, which handles it through its refresh
 * method.
 */
package com.tools.screenshot.viewer.video;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener{

    private final VideosFragment fragment;

    RefreshListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }

}
