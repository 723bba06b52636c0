/*
 * Shows an alert with a text field filled with the initial text, fully selected. A non-empty
 * trimmed entry goes to onEntered. Cancel, back or touching outside goes to onCancelled through
 * the cancel listener.
 */
package com.tools.screenshot.helpers.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.tools.screenshot.R;

/**
 * Asks for a line of text, prefilled with the initial text; empty input keeps the dialog open.
 */
public class EnterTextDialog {

    public interface TextListener {
        void onEntered(@NonNull String text);

        void onCancelled();
    }

    public void show(final Context context, final TextListener listener, String initialText) {
        View view = View.inflate(context, R.layout.dialog_edit_text, null);
        final EditText editText = view.findViewById(R.id.edit_text);
        editText.setText(initialText);
        editText.selectAll();
        // The positive button gets a null listener here and is wired after show, so clicking it
        // does not dismiss the dialog on its own.
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.enter_text)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> listener.onCancelled())
                .show();
        // getButton returns the button only after show, which is why the listener is attached
        // here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            String text = editText.getText().toString().trim();
            // Whitespace-only input counts as empty and shows an error while the dialog stays
            // open.
            if (text.isEmpty()) {
                editText.setError(context.getString(R.string.enter_text));
            } else {
                dialog.dismiss();
                // The listener receives the trimmed text, after the dialog is closed.
                listener.onEntered(text);
            }
        });
    }
}
