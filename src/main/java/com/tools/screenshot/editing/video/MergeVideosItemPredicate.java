/*
 * Stateless Predicate singleton that casts each item to MergeableItem and answers with
 * MergeVideosActivityPresenter.isValidItem, so one shared INSTANCE serves every caller.
 */
package com.tools.screenshot.editing.video;

import com.android.internal.util.Predicate;

final class MergeVideosItemPredicate implements Predicate {
    static final Predicate INSTANCE = new MergeVideosItemPredicate();

    private MergeVideosItemPredicate() { /* cannot be instantiated */ }

    @Override
    public boolean apply(Object item) {
        return MergeVideosActivityPresenter.isValidItem((MergeableItem) item);
    }
}
