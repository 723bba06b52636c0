/*
 * Predicate singleton that is true for an item whose file no longer exists, by delegating to
 * BaseMergePresenter.isMissing.
 */
package com.tools.screenshot.editing.video;

import com.android.internal.util.Predicate;

final class MissingFilePredicate implements Predicate {
    static final Predicate INSTANCE = new MissingFilePredicate();

    private MissingFilePredicate() { /* cannot be instantiated */ }

    @Override
    public boolean apply(Object item) {
        return BaseMergePresenter.isMissing((MergeableItem) item);
    }
}
