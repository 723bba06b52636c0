/*
 * RangeBar pin formatter singleton that turns each pin's value string into its display text
 * through TrimVideoActivity.formatMillisString; it keeps no state.
 */
package com.tools.screenshot.editing.video;

import com.appyvet.materialrangebar.RangeBar;

final class TrimPinTextFormatter implements RangeBar.PinTextFormatter {
    static final RangeBar.PinTextFormatter INSTANCE = new TrimPinTextFormatter();

    private TrimPinTextFormatter() {
        /* cannot be instantiated */
    }

    @Override
    public String getText(String value) {
        return TrimVideoActivity.formatMillisString(value);
    }
}
