/*
 * Finishes the held activity whenever the dialog it is attached to is dismissed, by delegating to
 * DialogFactory.finishActivity.
 */
package com.tools.screenshot.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;

final class FinishOnDismissListener implements DialogInterface.OnDismissListener{

    private final Activity activity;

    FinishOnDismissListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
       DialogFactory.finishActivity(activity, dialog);
    }
}
