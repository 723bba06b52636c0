/*
 * Stand-in for the in-house `ab` library class ab.dialogs.ShareDialogBuilder, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import ab.utils.ActivityUtils;
import timber.log.Timber;

/**
 * Shows a two-choice dialog, "invite" and "share", and reports the choice to a {@link Listener}.
 * The labels come from the {@link ShareViewPresenter}.
 */
public class ShareDialogBuilder {

    /**
     * Told which choice the user picked.
     */
    public interface Listener {
        void onInvite();

        void onShare();
    }

    private static final int INVITE = 0;
    private static final int SHARE = 1;

    private final ShareViewPresenter presenter;
    @Nullable
    private Listener listener;

    @Inject
    public ShareDialogBuilder(@NonNull ShareViewPresenter presenter) {
        this.presenter = presenter;
    }

    public ShareDialogBuilder withListener(@Nullable Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Shows the dialog over {@code activity}; does nothing when the activity is finishing or gone.
     */
    public void show(Activity activity) {
        if (!ActivityUtils.isActive(activity)) {
            Timber.w("share dialog not shown: activity is not active");
            return;
        }

        CharSequence[] items = {presenter.getInviteLabel(), presenter.getShareLabel()};
        DialogInterface.OnClickListener onClick = (dialog, which) -> {
            dialog.dismiss();
            if (listener == null) {
                return;
            }
            if (which == INVITE) {
                listener.onInvite();
            } else if (which == SHARE) {
                listener.onShare();
            }
        };

        // The support dialog needs an AppCompat theme; fall back to the platform one otherwise.
        if (activity instanceof AppCompatActivity) {
            new android.support.v7.app.AlertDialog.Builder(activity)
                    .setItems(items, onClick)
                    .show();
        } else {
            new android.app.AlertDialog.Builder(activity)
                    .setItems(items, onClick)
                    .show();
        }
    }
}
