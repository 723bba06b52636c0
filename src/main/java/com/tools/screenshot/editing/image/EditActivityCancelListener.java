/*
 * Dialog button listener that routes each click, with its dialog and button id, to
 * EditActivity.onCancelClick.
 */
package com.tools.screenshot.editing.image;

import android.content.DialogInterface;

final class EditActivityCancelListener implements DialogInterface.OnClickListener {

    private final EditActivity activity;

    EditActivityCancelListener(EditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.onCancelClick(dialog, which);
    }
}
