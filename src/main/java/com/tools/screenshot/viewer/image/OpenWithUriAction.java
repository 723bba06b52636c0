/*
 * UriAction strategy that sends a Uri from the slider view to
 * ImageSliderActivityPresenter.openUriWithOtherApps, so callers choose the open-with behaviour
 * without branching.
 */
package com.tools.screenshot.viewer.image;

import android.net.Uri;

import com.tools.screenshot.views.ImageSliderActivityView;

final class OpenWithUriAction implements ImageSliderActivityPresenter.UriAction {
    private final ImageSliderActivityPresenter presenter;

    OpenWithUriAction(ImageSliderActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUri(ImageSliderActivityView view, Uri uri) {
        presenter.openUriWithOtherApps(view, uri);
    }
}
