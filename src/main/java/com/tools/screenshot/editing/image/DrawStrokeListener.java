/*
 * Forwards each value from DrawFragment's value-changed callback to DrawFragment.setStrokeWidth,
 * so the value is taken as a stroke width.
 */
package com.tools.screenshot.editing.image;

final class DrawStrokeListener implements DrawFragment.OnDrawValueChangedListener {

    private final DrawFragment drawFragment;

    DrawStrokeListener(DrawFragment drawFragment) {
        this.drawFragment = drawFragment;
    }

    @Override
    public void onValueChanged(int value) {
        drawFragment.setStrokeWidth(value);
    }
}
