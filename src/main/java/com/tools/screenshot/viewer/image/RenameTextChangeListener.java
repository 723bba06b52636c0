package com.tools.screenshot.viewer.image;

import ab.dialogs.TextChangeListener;

import android.content.Context;
import android.support.design.widget.TextInputLayout;
import android.text.Editable;

import com.tools.screenshot.domainmodel.Image;

/**
 * Re-runs name validation after every edit, against the image and the name captured when this
 * listener was built.
 */
final class RenameTextChangeListener implements TextChangeListener {
    private final Context context;
    private final Image image;
    private final String name;

    RenameTextChangeListener(Context context, Image image, String name) {
        this.context = context;
        this.image = image;
        this.name = name;
    }

    @Override
    public void afterTextChanged(TextInputLayout rootLayout, Editable edited) {
        ImageSliderActivityPresenter.validateName(context, image, name, rootLayout, edited);
    }
}
