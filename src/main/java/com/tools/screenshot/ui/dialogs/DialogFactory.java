/*
 * Builds a confirmation dialog that clears the saved output directory and then closes its host
 * activity. The positive button reaches resetSaveLocation through ResetSaveLocationListener, and
 * any dismissal reaches finishActivity through FinishOnDismissListener. Every builder shares the
 * preferences and toaster given at construction.
 */
package com.tools.screenshot.ui.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;

import app.doodle.common.utils.Toaster;

import com.tools.screenshot.R;
import com.tools.screenshot.settings.screenshot.ui.preferences.OutputDirectorySetting;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DialogFactory {

    private final SharedPreferences sharedPreferences;
    private final Toaster toaster;

    @Inject
    DialogFactory(SharedPreferences sharedPreferences, Toaster toaster) {
        this.sharedPreferences = sharedPreferences;
        this.toaster = toaster;
    }

    /**
     * The caller still has to show the builder. Tapping the positive button also dismisses the
     * dialog, so the activity finishes whether or not the reset ran.
     */
    public AlertDialog.Builder newResetSaveLocationBuilder(Activity context) {
        return new AlertDialog.Builder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setPositiveButton(R.string.reset_save_loc, new ResetSaveLocationListener(this))
                .setOnDismissListener(new FinishOnDismissListener(context));
    }

    /**
     * Both listener arguments are ignored. It clears the stored directory first and then toasts.
     */
    final void resetSaveLocation(DialogInterface dialog, int which){
        OutputDirectorySetting.clearValue(sharedPreferences);
        toaster.showShortMessage(R.string.saved_successfully);
    }

    static final void finishActivity(Activity context, DialogInterface dialog){
        context.finish();
    }
}
