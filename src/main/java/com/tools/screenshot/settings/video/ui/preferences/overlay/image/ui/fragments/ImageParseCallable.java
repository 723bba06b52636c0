/*
 * Runs the presenter's parseImage on the picked intent. handleActivityResult passes it to
 * Task.callInBackground, so parsing happens off the UI thread and its result or exception becomes
 * the task outcome.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.image.ui.fragments;

import ab.utils.intents.MediaHolder;

import android.content.Intent;

import java.util.concurrent.Callable;

final class ImageParseCallable implements Callable<MediaHolder> {

    private final ImageOverlaySettingsFragmentPresenter presenter;
    private final Intent intent;

    ImageParseCallable(ImageOverlaySettingsFragmentPresenter presenter, Intent intent) {
        this.presenter = presenter;
        this.intent = intent;
    }

    @Override
    public MediaHolder call() throws Exception {
        return presenter.parseImage(intent);
    }
}
