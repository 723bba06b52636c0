package com.tools.screenshot.viewer.video;

import com.tools.screenshot.domainmodel.Video;

/**
 * The video list as its presenter sees it.
 */
interface VideosView {
    void onRenamingStarted(Video from);

    void onRenameCompleted(Video from, Video to, boolean success);
}
