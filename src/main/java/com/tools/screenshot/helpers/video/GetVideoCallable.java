/*
 * Defers VideoActionHandler.loadVideo for the captured context and Uri so getVideo can resolve the
 * Video on a background thread.
 */
package com.tools.screenshot.helpers.video;

import android.content.Context;
import android.net.Uri;

import java.util.concurrent.Callable;

final class GetVideoCallable implements Callable {

    private final VideoActionHandler handler;
    private final Context context;
    private final Uri uri;

    GetVideoCallable(VideoActionHandler handler,
            Context context,
            Uri uri) {
        this.handler = handler;
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        // The returned Video becomes the result of the Task that getVideo returns.
        return handler.loadVideo(context, uri);
    }
}
