/*
 * Stand-in for the in-house `ab` library class ab.dialogs.RateViewPresenter, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Companion of {@link RateDialogBuilder}. The app only constructs it (through DialogsModule).
 */
public class RateViewPresenter {

    public RateViewPresenter(@NonNull Context context) {
    }
}
