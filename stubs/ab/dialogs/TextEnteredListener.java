/*
 * Stand-in for the in-house `ab` library interface ab.dialogs.TextEnteredListener, written from
 * its callers in this app.
 */
package ab.dialogs;

/**
 * Told when the user confirms a valid, non-empty text in a {@link TextInputDialogBuilder} dialog.
 */
public interface TextEnteredListener {

    void onTextEntered(String value);
}
