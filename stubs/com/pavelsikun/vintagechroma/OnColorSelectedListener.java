// Stand-in for vintage-chroma's OnColorSelectedListener: the stickers screen saves the picked
// colour and recolours its last text sticker from it.
package com.pavelsikun.vintagechroma;

import android.support.annotation.ColorInt;

/**
 * Told the colour the user confirmed with OK.
 */
public interface OnColorSelectedListener {
    void onColorSelected(@ColorInt int color);
}
