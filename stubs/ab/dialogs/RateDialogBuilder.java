/*
 * Stand-in for the in-house `ab` library class ab.dialogs.RateDialogBuilder, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.annotation.NonNull;

import ab.utils.ActivityUtils;
import ab.utils.intents.IntentFactory;
import timber.log.Timber;

/**
 * Leads the user to this app's store page to rate it. The app only constructs it (through
 * DialogsModule); {@link #show(Activity)} opens the page.
 */
public class RateDialogBuilder {

    private final RateViewPresenter presenter;
    private final IntentFactory intentFactory;

    public RateDialogBuilder(@NonNull RateViewPresenter presenter,
                             @NonNull IntentFactory intentFactory) {
        this.presenter = presenter;
        this.intentFactory = intentFactory;
    }

    /**
     * Opens the store page of this app.
     *
     * @return false when the activity is not active or no app can open the page
     */
    public boolean show(Activity activity) {
        if (!ActivityUtils.isActive(activity)) {
            return false;
        }
        Intent intent = intentFactory.openAndroidAppWebPage(presenter.getPackageName());
        if (intent == null) {
            Timber.w("no app can open the store page");
            return false;
        }
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.e(e);
            return false;
        }
    }
}
