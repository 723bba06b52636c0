/*
 * A background job that deletes one image through the view model. Its result is whatever
 * deleteImage returns, which is the deletion outcome as a Boolean.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.Image;

import java.util.concurrent.Callable;

final class DeleteCallable implements Callable {

    private final DeleteMediaViewModel viewModel;
    private final Image image;

    DeleteCallable(DeleteMediaViewModel viewModel, Image image) {
        this.viewModel = viewModel;
        this.image = image;
    }

    @Override
    public Object call() throws Exception {
        return viewModel.deleteImage(image);
    }

}
