/*
 * Screen callbacks for trimming: show the video with its start and finish positions, or report an
 * error.
 */
package com.tools.screenshot.editing.video;

import android.support.annotation.NonNull;

import com.tools.screenshot.domainmodel.Video;

/**
 * What TrimVideoActivityPresenter asks of its screen.
 */
interface TrimVideoActivityView {

    void setupView(@NonNull Video video, int start, int finish);

    void showVideoNotFoundMessage();

    void showStartCantBeLessThanStop();
}
