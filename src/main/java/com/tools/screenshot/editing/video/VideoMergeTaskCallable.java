/*
 * Callable that runs the presenter's mergeItems with the context and item list captured at
 * construction and returns the result. The list is stored as given, so changes made to it before
 * call() are seen by the merge.
 */
package com.tools.screenshot.editing.video;

import android.content.Context;

import java.util.List;
import java.util.concurrent.Callable;

final class VideoMergeTaskCallable implements Callable {
    private final MergeVideosActivityPresenter presenter;
    private final Context context;
    private final List items;

    VideoMergeTaskCallable(MergeVideosActivityPresenter presenter, Context context, List items) {
        this.presenter = presenter;
        this.context = context;
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        return presenter.mergeItems(context, items);
    }
}
