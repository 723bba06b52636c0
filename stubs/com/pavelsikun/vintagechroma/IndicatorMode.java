// Stand-in for vintage-chroma's IndicatorMode: the sticker colour picker shows channel values in
// DECIMAL; HEX is the other choice.
package com.pavelsikun.vintagechroma;

/**
 * How the dialog writes each channel value next to its slider.
 */
public enum IndicatorMode {
    /** 0..255. */
    DECIMAL,
    /** 00..FF. */
    HEX
}
