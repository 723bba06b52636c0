/*
 * Callbacks the text overlay presenter uses to push the text, its colors, its size as a
 * percentage, and the typeface onto the preview.
 */
package com.tools.screenshot.settings.video.ui.preferences.overlay.text.ui.fragments;

interface TextOverlayView {
    void updateText();

    void updateText(String text);

    void updateTextColor(int color);

    void updateTextBgColor(int color);

    void updateTextSize(int percent);

    void updateTypeface(boolean bold, boolean italic);
}
