/*
 * Stateless Function singleton that casts each input to MergeableItem and returns
 * MergeImagesActivityPresenter.mapImageItem for it.
 */
package com.tools.screenshot.editing.video;

import ab.utils.Function;

final class MergeImagesItemMapper implements Function {
    static final Function INSTANCE = new MergeImagesItemMapper();

    private MergeImagesItemMapper() { /* cannot be instantiated */ }

    @Override
    public Object apply(Object input) {
        return MergeImagesActivityPresenter.mapImageItem((MergeableItem) input);
    }
}
