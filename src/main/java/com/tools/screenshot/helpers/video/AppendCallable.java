/*
 * Defers VideoActionHandler.appendVideo so the append can run as a task, with the input paths and
 * context captured when it is created.
 */
package com.tools.screenshot.helpers.video;

import android.content.Context;

import java.util.Collection;
import java.util.concurrent.Callable;

final class AppendCallable implements Callable {

    private final VideoActionHandler handler;
    private final Collection<String> collection;
    private final Context context;

    AppendCallable(VideoActionHandler handler,
            Collection<String> collection,
            Context context) {
        this.handler = handler;
        this.collection = collection;
        this.context = context;
    }

    @Override public Object call() throws Exception {
        // Returns the new Video, or null when appending failed.
        return handler.appendVideo(collection, context);
    }
}
