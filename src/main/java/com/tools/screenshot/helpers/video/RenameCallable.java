/*
 * Defers VideoActionHandler.moveVideo so renameAsync can move one Video's file to another in the
 * background.
 */
package com.tools.screenshot.helpers.video;

import com.tools.screenshot.domainmodel.Video;

import java.util.concurrent.Callable;

final class RenameCallable implements Callable {

    private final VideoActionHandler handler;
    private final Video from;
    private final Video to;

    RenameCallable(VideoActionHandler handler,
            Video from,
            Video to) {
        this.handler = handler;
        this.from = from;
        this.to = to;
    }

    @Override public Object call() throws Exception {
        // moveVideo always returns null, so the Task's result is empty.
        return handler.moveVideo(from, to);
    }
}
