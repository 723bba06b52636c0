/*
 * Stand-in for the in-house `ab` library class ab.dialogs.RateDialogBuilder, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.support.annotation.NonNull;

import ab.utils.intents.IntentFactory;

/**
 * The app only constructs it (through DialogsModule); no member of it is called.
 */
public class RateDialogBuilder {

    public RateDialogBuilder(@NonNull RateViewPresenter presenter,
                             @NonNull IntentFactory intentFactory) {
    }
}
