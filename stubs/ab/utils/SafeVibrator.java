/*
 * Stand-in for the in-house `ab` library class ab.utils.SafeVibrator, written from its callers in
 * this app.
 */
package ab.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.support.annotation.NonNull;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Vibrates when the device can; does nothing (and never throws) when it has no vibrator or the
 * VIBRATE permission is missing.
 */
public class SafeVibrator {

    private final Context context;

    @Inject
    public SafeVibrator(@NonNull Context context) {
        this.context = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
    }

    /**
     * Vibrates once for {@code millis} milliseconds.
     */
    @SuppressWarnings("deprecation")
    public void vibrate(long millis) {
        if (millis <= 0) {
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) {
                Timber.d("no vibrator");
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(millis,
                        VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(millis);
            }
        } catch (SecurityException e) {
            Timber.e(e, "VIBRATE permission missing");
        } catch (RuntimeException e) {
            Timber.e(e, "vibration failed");
        }
    }
}
