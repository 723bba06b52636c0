/*
 * Positive-button listener for the sticker text dialog; it keeps the EditText the user typed into,
 * so StickersFragment.onTextEntered can read and check the text and add a sticker.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;
import android.widget.EditText;

final class StickerTextDialogClickListener implements DialogInterface.OnClickListener {

    private final StickersFragment fragment;
    private final EditText editText;

    StickerTextDialogClickListener(StickersFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onTextEntered(editText, dialog, which);
    }
}
