/*
 * Forwards each value from DrawFragment's value-changed callback to DrawFragment.setColor, so the
 * value is taken as a color.
 */
package com.tools.screenshot.editing.image;

final class DrawColorListener implements DrawFragment.OnDrawValueChangedListener {

    private final DrawFragment drawFragment;

    DrawColorListener(DrawFragment drawFragment) {
        this.drawFragment = drawFragment;
    }

    @Override
    public void onValueChanged(int value) {
        drawFragment.setColor(value);
    }
}
