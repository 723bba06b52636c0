/*
 * Stateless Function singleton that casts each input to MergeableItem and returns
 * MergeImagesActivityPresenter.mapItem, not mapImageItem, for it.
 */
package com.tools.screenshot.editing.video;

import ab.utils.Function;

final class MergeableItemMapper implements Function {
    static final Function INSTANCE = new MergeableItemMapper();

    private MergeableItemMapper() { /* cannot be instantiated */ }

    @Override
    public Object apply(Object input) {
        return MergeImagesActivityPresenter.mapItem((MergeableItem) input);
    }
}
