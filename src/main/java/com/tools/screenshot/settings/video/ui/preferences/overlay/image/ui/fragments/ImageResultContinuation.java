/*
 * Hands the finished parse task to the presenter's onImageParsed. handleActivityResult schedules
 * it on the UI thread executor, so the presenter may touch preferences and the view.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.intents.MediaHolder;

import bolts.Continuation;
import bolts.Task;

final class ImageResultContinuation implements Continuation<MediaHolder, Object> {

    private final ImageOverlaySettingsFragmentPresenter presenter;

    ImageResultContinuation(ImageOverlaySettingsFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object then(Task<MediaHolder> task) throws Exception {
        return presenter.onImageParsed(task);
    }
}
