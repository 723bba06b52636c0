/*
 * Stateless Function singleton that casts each input to MergeableItem and returns
 * MergeVideosActivityPresenter.mapItem for it.
 */
package com.tools.screenshot.editing.video;

import ab.utils.Function;

final class MergeVideosItemMapper implements Function {
    static final Function INSTANCE = new MergeVideosItemMapper();

    private MergeVideosItemMapper() {
        /* cannot be instantiated */
    }

    @Override
    public Object apply(Object input) {
        return MergeVideosActivityPresenter.mapItem((MergeableItem) input);
    }
}
