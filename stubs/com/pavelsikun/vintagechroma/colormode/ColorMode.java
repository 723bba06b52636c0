// Stand-in for vintage-chroma's ColorMode: the sticker colour picker asks for RGB, the only mode
// this replacement dialog offers.
package com.pavelsikun.vintagechroma.colormode;

/**
 * Which channels the colour dialog edits.
 */
public enum ColorMode {
    /** Red, green and blue, each 0..255; the picked colour is opaque. */
    RGB
}
