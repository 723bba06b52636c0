package com.tools.screenshot.editing.video;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;

/**
 * Loads the item at the given Uri when called. The view is passed weakly so this task does not
 * keep it alive.
 */
final class VideoMergeCallable implements Callable {
    private final WeakReference weakView;
    private final MergeVideosActivityPresenter presenter;
    private final Uri uri;

    VideoMergeCallable(MergeVideosActivityPresenter presenter, WeakReference weakView, Uri uri) {
        this.presenter = presenter;
        this.weakView = weakView;
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        return presenter.loadItem(weakView, uri);
    }
}
