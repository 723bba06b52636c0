/*
 * Stand-in for the in-house `ab` library interface ab.dialogs.TextChangeListener, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.support.design.widget.TextInputLayout;
import android.text.Editable;

/**
 * Told after every edit in a {@link TextInputDialogBuilder} dialog; may set an error on the layout
 * (a non-null error blocks OK).
 */
public interface TextChangeListener {

    void afterTextChanged(TextInputLayout rootLayout, Editable edited);
}
