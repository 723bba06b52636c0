/*
 * Click listener for the picker's select button; it forwards the click to
 * ColorPickerOverlay.onSelectClicked, which reports the mixed color to the listener.
 */
package com.tools.screenshot.recorder.ui.widgets;

import android.view.View;

final class ColorPickerSelectListener implements View.OnClickListener {

    private final ColorPickerOverlay colorPicker;

    ColorPickerSelectListener(ColorPickerOverlay colorPicker) {
        this.colorPicker = colorPicker;
    }

    @Override
    public void onClick(View view) {
        colorPicker.onSelectClicked(view);
    }
}
