/*
 * Shows a dialog saying that pausing the recording failed, with a button that turns the pause
 * setting off and a cancel button. createIntent builds the start intent. onCreate injects the
 * settings, shows the dialog, and the activity finishes as soon as the dialog goes away.
 */
package com.tools.screenshot.recorder.ui.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.tools.screenshot.R;
import com.tools.screenshot.di.AppComponentFactory;
import com.tools.screenshot.ui.settings.recorder.VideoSettings;

import javax.inject.Inject;

/**
 * Tells that pausing the recording failed and offers to turn the pause option off. The recording
 * goes on either way.
 */
public class PauseableRecoderErrorHandlerActivity extends AppCompatActivity {

    @Inject VideoSettings videoSettings;

    /**
     * NEW_TASK lets the activity start from a context that is not an activity, such as a service.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PauseableRecoderErrorHandlerActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the dialog is built, because its positive button writes
        // through videoSettings.
        AppComponentFactory.create(this).inject(this);
        new AlertDialog.Builder(this)
                .setMessage(R.string.pause_recording_failed)
                .setPositiveButton(R.string.turn_off, (dialog, which) -> videoSettings.setPauseRecording(false))
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(new FinishOnDismissListener())
                .show();
    }

    /**
     * Any dismissal, by either button or by backing out, finishes the activity, so no empty screen
     * is left behind.
     */
    private final class FinishOnDismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialog) {
            finish();
        }
    }
}
