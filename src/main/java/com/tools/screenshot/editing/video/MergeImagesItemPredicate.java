/*
 * Stateless Predicate singleton that casts each item to MergeableItem and answers with
 * MergeImagesActivityPresenter.isValidItem, so one shared INSTANCE serves every caller.
 */
package com.tools.screenshot.editing.video;

import com.android.internal.util.Predicate;

final class MergeImagesItemPredicate implements Predicate {
    static final Predicate INSTANCE = new MergeImagesItemPredicate();

    private MergeImagesItemPredicate() { /* cannot be instantiated */ }

    @Override
    public boolean apply(Object item) {
        return MergeImagesActivityPresenter.isValidItem((MergeableItem) item);
    }
}
