/*
 * Stand-in for the in-house `ab` library class ab.dialogs.TextInputDialogBuilder, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mikepenz.materialize.holder.StringHolder;

/**
 * Builds an AlertDialog holding one text field (a {@link TextInputLayout} built in code).
 * Every edit goes to the {@link TextChangeListener}, which may set an error on the layout.
 * OK hands the text to the {@link TextEnteredListener} and closes the dialog, but only when the
 * text is non-empty and the layout shows no error; otherwise the dialog stays open.
 * Cancel just closes it.
 */
public class TextInputDialogBuilder {

    private static final int PADDING_DP = 20;

    @Nullable
    private StringHolder title;
    @Nullable
    private StringHolder initialText;
    @Nullable
    private StringHolder hint;
    @Nullable
    private TextChangeListener textChangeListener;
    @Nullable
    private TextEnteredListener textEnteredListener;

    public TextInputDialogBuilder() {
    }

    public TextInputDialogBuilder withTitle(@Nullable StringHolder title) {
        this.title = title;
        return this;
    }

    public TextInputDialogBuilder initialText(@Nullable StringHolder initialText) {
        this.initialText = initialText;
        return this;
    }

    public TextInputDialogBuilder withHint(@Nullable StringHolder hint) {
        this.hint = hint;
        return this;
    }

    public TextInputDialogBuilder withTextChangeListener(@Nullable TextChangeListener listener) {
        this.textChangeListener = listener;
        return this;
    }

    public TextInputDialogBuilder withTextEnteredListener(@Nullable TextEnteredListener listener) {
        this.textEnteredListener = listener;
        return this;
    }

    /**
     * @param context a themed (AppCompat) context, normally the activity
     * @return the dialog, not yet shown
     */
    @NonNull
    public AlertDialog build(@NonNull Context context) {
        final TextInputLayout inputLayout = new TextInputLayout(context);
        final TextInputEditText editText = new TextInputEditText(inputLayout.getContext());
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // TextInputLayout is a LinearLayout: its children need LinearLayout params.
        inputLayout.addView(editText, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        String hintText = textOf(context, hint);
        if (hintText != null) {
            inputLayout.setHint(hintText);
        }
        String text = textOf(context, initialText);
        if (text != null) {
            editText.setText(text);
            editText.setSelection(text.length());
        }

        // "edited" tells whether the change listener has judged the current text yet.
        final boolean[] edited = {false};
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // not needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // not needed
            }

            @Override
            public void afterTextChanged(Editable s) {
                edited[0] = true;
                if (textChangeListener != null) {
                    textChangeListener.afterTextChanged(inputLayout, s);
                }
            }
        });

        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
                context.getResources().getDisplayMetrics());
        FrameLayout container = new FrameLayout(context);
        container.setPadding(padding, padding / 2, padding, 0);
        container.addView(inputLayout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setView(container)
                // The click is replaced in onShow so that an invalid text keeps the dialog open.
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> dialog.dismiss());
        String titleText = textOf(context, title);
        if (titleText != null) {
            builder.setTitle(titleText);
        }

        final AlertDialog dialog = builder.create();
        dialog.setOnShowListener(shown -> {
            editText.requestFocus();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                Editable current = editText.getText();
                // An untouched initial text has not been validated yet: judge it now.
                if (!edited[0] && textChangeListener != null && current != null) {
                    edited[0] = true;
                    textChangeListener.afterTextChanged(inputLayout, current);
                }
                String value = current == null ? "" : current.toString();
                if (inputLayout.getError() == null && !TextUtils.isEmpty(value)) {
                    dialog.dismiss();
                    if (textEnteredListener != null) {
                        textEnteredListener.onTextEntered(value);
                    }
                }
            });
        });
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        return dialog;
    }

    @Nullable
    private static String textOf(Context context, @Nullable StringHolder holder) {
        return holder == null ? null : holder.getText(context);
    }
}
