/*
 * Defers VideoActionHandler.deleteVideo for the captured Video so deleteAsync can run it off the
 * caller's thread.
 */
package com.tools.screenshot.helpers.video;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class DeleteVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Video video;

    DeleteVideoCallable(VideoActionHandler handler,
            Video video) {
        this.handler = handler;
        this.video = video;
    }

    @Override public Object call() throws Exception {
        // The Boolean result is whatever DomainModel.delete returns.
        return handler.deleteVideo(video);
    }
}
