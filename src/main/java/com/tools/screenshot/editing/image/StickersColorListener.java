/*
 * Receives each color chosen in the picker dialog, after ColorPicker has already saved it to
 * preferences, and applies it to the fragment through setStickerColor.
 */
package com.tools.screenshot.editing.image;

import com.pavelsikun.vintagechroma.OnColorSelectedListener;

final class StickersColorListener implements OnColorSelectedListener {

    private final StickersFragment fragment;

    StickersColorListener(StickersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(int color) {
        fragment.setStickerColor(color);
    }
}
