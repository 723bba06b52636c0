/*
 * Forwards a dialog button click to DialogFactory.resetSaveLocation, which clears the stored
 * output directory. The button index is passed along unchecked.
 */
package com.tools.screenshot.ui.dialogs;

import android.content.DialogInterface;

final class ResetSaveLocationListener implements DialogInterface.OnClickListener {

    private final DialogFactory dialogFactory;

    ResetSaveLocationListener(DialogFactory dialogFactory) {
        this.dialogFactory = dialogFactory;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialogFactory.resetSaveLocation(dialog, which);
    }
}
