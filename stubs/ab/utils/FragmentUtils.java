/*
 * Stand-in for the in-house `ab` library class ab.utils.FragmentUtils, written from its callers in
 * this app.
 */
package ab.utils;

import android.support.annotation.Nullable;

/**
 * Fragment state checks, for support and framework fragments.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    /**
     * @return true when the fragment is added to a live activity and not detached
     */
    public static boolean isAttached(@Nullable android.support.v4.app.Fragment fragment) {
        return fragment != null
                && fragment.isAdded()
                && fragment.getActivity() != null
                && !fragment.isDetached();
    }

    /**
     * @return true when the fragment is added to a live activity and not detached
     */
    public static boolean isAttached(@Nullable android.app.Fragment fragment) {
        return fragment != null
                && fragment.isAdded()
                && fragment.getActivity() != null
                && !fragment.isDetached();
    }
}
