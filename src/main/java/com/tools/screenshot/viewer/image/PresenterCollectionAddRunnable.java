/*
 * Holds a presenter and a collection so that ImagesFragmentPresenter.addImages can be queued and
 * run later, on whatever thread executes this Runnable.
 */
package com.tools.screenshot.viewer.image;

import java.util.Collection;

final class PresenterCollectionAddRunnable implements Runnable {
    private final Collection collection;
    private final ImagesFragmentPresenter presenter;

    PresenterCollectionAddRunnable(ImagesFragmentPresenter presenter, Collection collection) {
        this.presenter = presenter;
        this.collection = collection;
    }

    @Override
    public void run() {
        presenter.addImages(collection);
    }
}
