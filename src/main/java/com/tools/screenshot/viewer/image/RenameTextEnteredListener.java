package com.tools.screenshot.viewer.image;

import ab.dialogs.TextEnteredListener;

import com.tools.screenshot.domainmodel.Image;
import com.tools.screenshot.viewmodel.RenameFileViewModel;

/**
 * Hands the submitted text to the presenter's static renameImage, along with the image, extension
 * and view model captured at construction.
 */
final class RenameTextEnteredListener implements TextEnteredListener {
    private final Image image;
    private final String ext;
    private final RenameFileViewModel viewModel;

    RenameTextEnteredListener(Image image, String ext, RenameFileViewModel viewModel) {
        this.image = image;
        this.ext = ext;
        this.viewModel = viewModel;
    }

    @Override
    public void onTextEntered(String value) {
        ImageSliderActivityPresenter.renameImage(image, ext, viewModel, value);
    }
}
