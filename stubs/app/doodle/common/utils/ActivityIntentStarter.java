/*
 * Stand-in for the in-house app.doodle library class
 * app.doodle.common.utils.ActivityIntentStarter, written from its callers in this app.
 */
package app.doodle.common.utils;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.annotation.NonNull;

import timber.log.Timber;

/**
 * Starts activities for a result on behalf of a framework fragment, tolerating a fragment that is
 * no longer attached and intents that nothing handles (both are logged, not thrown).
 */
public class ActivityIntentStarter {

    private final Fragment fragment;

    private ActivityIntentStarter(@NonNull Fragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    public static ActivityIntentStarter fromFragment(@NonNull Fragment fragment) {
        return new ActivityIntentStarter(fragment);
    }

    public void startForResult(@NonNull Intent intent, int requestCode) {
        if (!fragment.isAdded() || fragment.getActivity() == null) {
            Timber.w("Fragment %s not attached, cannot start %s", fragment, intent);
            return;
        }
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "No activity for %s", intent);
        }
    }
}
