/*
 * A background job that moves the source image to the destination through the view model. It
 * returns true when the move does not throw, and a thrown exception fails the surrounding task.
 */
package com.tools.screenshot.viewmodel;

import com.tools.screenshot.domainmodel.Image;

import java.util.concurrent.Callable;

final class RenameCallable implements Callable {

    private final RenameFileViewModel viewModel;
    private final Image source;
    private final Image destination;

    RenameCallable(RenameFileViewModel viewModel, Image source, Image destination) {
        this.viewModel = viewModel;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public Object call() throws Exception {
        return viewModel.moveImage(source, destination);
    }

}
