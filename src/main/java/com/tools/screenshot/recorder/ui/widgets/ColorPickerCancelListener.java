/*
 * Click listener for the picker's cancel button; it forwards the click to
 * ColorPickerOverlay.onCancelClicked, which reports onCancelled to the picker's listener.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class ColorPickerCancelListener implements View.OnClickListener {

    private final ColorPickerOverlay colorPicker;

    ColorPickerCancelListener(ColorPickerOverlay colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public void onClick(View view) {
        colorPicker.onCancelClicked(view);
    }
}
