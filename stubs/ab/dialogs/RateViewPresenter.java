/*
 * Stand-in for the in-house `ab` library class ab.dialogs.RateViewPresenter, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * Companion of {@link RateDialogBuilder}. The app only constructs it (through DialogsModule); it
 * keeps the application context and knows the app's own package name.
 */
public class RateViewPresenter {

    private final Context context;

    public RateViewPresenter(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * @return the package whose store page a rating opens: this app's
     */
    @NonNull
    public String getPackageName() {
        return context.getPackageName();
    }
}
