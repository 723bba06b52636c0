package com.tools.screenshot.viewer.image;

import ab.dialogs.TextChangeListener;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;

import com.tools.screenshot.domainmodel.Image;

/**
 * Re-runs name validation after every edit, against the image and the extension captured when
 * this listener was built.
 */
final class RenameTextChangeListener implements TextChangeListener {
    private final Context context;
    private final Image image;
    private final String ext;

    RenameTextChangeListener(Context context, Image image, String ext) {
        this.context = context;
        this.image = image;
        this.ext = ext;
    }

    @Override
    public void afterTextChanged(TextInputLayout rootLayout, Editable edited) {
        ImageSliderActivityPresenter.validateName(context, image, ext, rootLayout, edited);
    }
}
