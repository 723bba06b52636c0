package com.tools.screenshot.editing.video;

import android.net.Uri;

import java.util.concurrent.Callable;

/**
 * Loads the item at the given Uri when called, keeping the logic on the presenter.
 */
final class ImageMergeCallable implements Callable {
    private final MergeImagesActivityPresenter presenter;
    private final Uri uri;

    ImageMergeCallable(MergeImagesActivityPresenter presenter, Uri uri) {
        this.presenter = presenter;
        this.uri = uri;
    }

    @Override
    public Object call() throws Exception {
        return presenter.loadItem(uri);
    }
}
