/*
 * Defers VideoActionHandler.trimVideo with the source video, the start and stop times in seconds,
 * and the context.
 */
package com.tools.screenshot.helpers.video;

import android.content.Context;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class TrimCallable implements Callable {

    private final VideoActionHandler handler;
    private final Video video;
    /**
     * The start and stop seconds are passed through unchanged, with no range check here.
     */
    private final long startSecs;
    private final long stopSecs;
    private final Context context;

    TrimCallable(VideoActionHandler handler,
            Video video,
            long startSecs,
            long stopSecs,
            Context context) {
        this.handler = handler;
        this.video = video;
        this.startSecs = startSecs;
        this.stopSecs = stopSecs;
        this.context = context;
    }

    @Override public Object call() throws Exception {
        // Returns the trimmed Video, or null when both trimming paths failed.
        return handler.trimVideo(video, startSecs, stopSecs, context);
    }
}
