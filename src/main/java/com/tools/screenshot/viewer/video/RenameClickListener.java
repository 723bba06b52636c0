/*
 * A click handler that hands a pending rename of one video to another, together with the clicked
 * view, to the videos fragment.
 */
package com.tools.screenshot.viewer.video;

import android.view.View;

import com.tools.screenshot.domainmodel.Video;

final class RenameClickListener implements View.OnClickListener {

    private final VideosFragment fragment;
    private final Video from;
    private final Video to;

    RenameClickListener(VideosFragment fragment, Video from, Video to) {
        this.fragment = fragment;
        this.from = from;
        this.to = to;
    }

    @Override
    public void onClick(View view) {
        fragment.onRenameClick(from, to, view);
    }

}
