/*
 * Forwards clicks on a view to the videos fragment's onViewClick, passing along the clicked view.
 */
package com.tools.screenshot.viewer.video;

import android.view.View;

final class ViewClickListener implements View.OnClickListener{

    private final VideosFragment fragment;

    ViewClickListener(VideosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.onViewClick(view);
    }

}
