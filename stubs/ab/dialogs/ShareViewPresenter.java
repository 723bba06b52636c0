/*
 * Stand-in for the in-house `ab` library class ab.dialogs.ShareViewPresenter, written from its
 * callers in this app.
 */
package ab.dialogs;

import android.content.Context;
import android.support.annotation.NonNull;

import com.tools.screenshot.R;

/**
 * Supplies the texts of the share dialog built by {@link ShareDialogBuilder}: one choice to invite
 * friends, one to share the app.
 */
public class ShareViewPresenter {

    private final Context context;

    public ShareViewPresenter(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    @NonNull
    public String getInviteLabel() {
        return context.getString(R.string.invite_friends);
    }

    @NonNull
    public String getShareLabel() {
        return context.getString(R.string.share_app);
    }
}
