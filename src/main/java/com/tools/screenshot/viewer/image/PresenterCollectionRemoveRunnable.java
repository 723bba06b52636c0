/*
 * Holds a presenter and a collection so that removeImages runs later, on whatever thread executes
 * this Runnable; the collection is stored by reference, not copied.
 */
package com.tools.screenshot.viewer.image;

import java.util.Collection;

final class PresenterCollectionRemoveRunnable implements Runnable {
    private final Collection collection;
    private final ImagesFragmentPresenter presenter;

    PresenterCollectionRemoveRunnable(ImagesFragmentPresenter presenter, Collection collection) {
        this.presenter = presenter;
        this.collection = collection;
    }


    @Override
    public void run() {
        presenter.removeImages(collection);
    }
}
