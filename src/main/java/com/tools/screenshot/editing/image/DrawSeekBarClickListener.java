/*
 * Dialog button listener that keeps a seek bar together with a value-changed listener and, on each
 * click, passes both, plus the dialog and the pressed button id, to the static
 * DrawFragment.onSeekBarDialogClick.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;
import android.widget.SeekBar;

final class DrawSeekBarClickListener implements DialogInterface.OnClickListener {

    private final DrawFragment.OnDrawValueChangedListener listener;
    private final SeekBar seekBar;

    DrawSeekBarClickListener(DrawFragment.OnDrawValueChangedListener listener, SeekBar seekBar) {
        this.listener = listener;
        this.seekBar = seekBar;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DrawFragment.onSeekBarDialogClick(listener, seekBar, dialog, which);
    }
}
