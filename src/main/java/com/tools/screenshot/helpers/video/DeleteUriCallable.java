/*
 * Defers VideoActionHandler.deleteVideoByUri for the captured Uri so the deletion can run in the
 * background.
 */
package com.tools.screenshot.helpers.video;

import android.net.Uri;

import java.util.concurrent.Callable;

final class DeleteUriCallable implements Callable {

    private final VideoActionHandler handler;
    private final Uri uri;

    DeleteUriCallable(VideoActionHandler handler,
            Uri uri) {
        this.handler = handler;
        this.uri = uri;
    }

    @Override public Object call() throws Exception {
        // The Boolean result is whatever DomainModel.deleteVideo returns.
        return handler.deleteVideoByUri(uri);
    }
}
