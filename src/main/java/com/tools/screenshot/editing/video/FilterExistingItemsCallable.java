/*
 * Background callable that returns BaseMergePresenter.filterExistingItems for the list it was
 * built with, for removeDeletedItems.
 */
package com.tools.screenshot.editing.video;

import java.util.List;
import java.util.concurrent.Callable;

final class FilterExistingItemsCallable implements Callable {
    private final List items;

    FilterExistingItemsCallable(List items) {
        this.items = items;
    }

    @Override
    public Object call() throws Exception {
        return BaseMergePresenter.filterExistingItems(items);
    }
}
