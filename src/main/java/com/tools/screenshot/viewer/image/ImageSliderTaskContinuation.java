/*
 * Bolts continuation that, once the task finishes, returns whatever
 * ImageSliderViewModel.postResult produces for it, and that becomes the continuation task's
 * result.
 */
package com.tools.screenshot.viewer.image;

import bolts.Continuation;
import bolts.Task;

final class ImageSliderTaskContinuation implements Continuation {
    private final ImageSliderViewModel viewModel;

    ImageSliderTaskContinuation(ImageSliderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object then(Task task) throws Exception {
        return viewModel.postResult(task);
    }
}
