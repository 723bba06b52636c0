/*
 * UriAction that forwards the view and Uri to ImageSliderActivityPresenter.shareUri, so sharing
 * fits wherever the presenter expects a UriAction strategy.
 */
package com.tools.screenshot.viewer.image;

import android.net.Uri;

import com.tools.screenshot.views.ImageSliderActivityView;

final class ShareUriAction implements ImageSliderActivityPresenter.UriAction {
    private final ImageSliderActivityPresenter presenter;

    ShareUriAction(ImageSliderActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUri(ImageSliderActivityView view, Uri uri) {
        presenter.shareUri(view, uri);

    }
}
