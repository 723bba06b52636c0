/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.utils.Toaster, written
 * from its callers in this app.
 */
package app.doodle.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.Toast;

import javax.inject.Inject;

/**
 * Injectable toast helper bound to the application context. Calls from a background thread are
 * posted to the main thread.
 */
public class Toaster {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public Toaster(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    public void showShortMessage(@StringRes int messageRes) {
        show(context.getText(messageRes), Toast.LENGTH_SHORT);
    }

    public void showLongMessage(@NonNull CharSequence message) {
        show(message, Toast.LENGTH_LONG);
    }

    private void show(final CharSequence message, final int duration) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            mainHandler.post(() -> Toast.makeText(context, message, duration).show());
        }
    }
}
