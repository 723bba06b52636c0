/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.intent.IntentFactory,
 * written from its callers in this app.
 */
package app.doodle.common.intent;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;

/**
 * Builds generic intents (share text, open a web page, overlay-permission settings).
 */
public class IntentFactory {

    private final Context context;

    public IntentFactory(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * Plain-text share wrapped in a chooser, so starting it never fails for want of a handler.
     */
    @NonNull
    public Intent shareText(@NonNull String text) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text);
        return Intent.createChooser(send, null);
    }

    /**
     * Opens {@code url} in whatever handles it (usually a browser). May have no handler: start it
     * with {@code ContextUtils.startActivity}.
     */
    @NonNull
    public Intent openWebPage(@NonNull String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * System screen where the user grants this app "draw over other apps" (API 23+).
     */
    @NonNull
    @TargetApi(Build.VERSION_CODES.M)
    public Intent manageOverlayPermission() {
        return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
    }
}
