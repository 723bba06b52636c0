/*
 * UriAction implementation that sends the given view and Uri to
 * ImageSliderActivityPresenter.setAsUri, one of the interchangeable actions a caller can apply to
 * a Uri.
 */
package com.tools.screenshot.viewer.image;

import android.net.Uri;

import com.tools.screenshot.views.ImageSliderActivityView;

final class SetAsUriAction implements ImageSliderActivityPresenter.UriAction {
    private final ImageSliderActivityPresenter presenter;

    SetAsUriAction(ImageSliderActivityPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleUri(ImageSliderActivityView view, Uri uri) {
        presenter.setAsUri(view, uri);

    }
}
