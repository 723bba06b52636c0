/*
 * Dialog button listener that routes each click, with its dialog and button id, to
 * EditActivity.onConfirmClick.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;

final class EditActivityConfirmListener implements DialogInterface.OnClickListener {

    private final EditActivity activity;

    EditActivityConfirmListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onConfirmClick(dialog, which);
    }
}
