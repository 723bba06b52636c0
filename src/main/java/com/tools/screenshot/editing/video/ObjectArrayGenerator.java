/*
 * Stateless CollectionUtils generator that returns MergeImagesActivityPresenter.newArray(size)
 * cast to Object[] for the requested size.
 */
package com.tools.screenshot.editing.video;

import ab.utils.CollectionUtils;

final class ObjectArrayGenerator implements CollectionUtils.Generator {
    static final CollectionUtils.Generator INSTANCE = new ObjectArrayGenerator();

    private ObjectArrayGenerator() { /* cannot be instantiated */ }

    @Override
    public Object[] generate(int size) {
        return (Object[]) MergeImagesActivityPresenter.newArray(size);
    }
}
