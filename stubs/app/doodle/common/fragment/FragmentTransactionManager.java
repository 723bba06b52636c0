/*
 * Stand-in for the in-house app.doodle library class
 * app.doodle.common.fragment.FragmentTransactionManager, written from its callers in this app.
 */
package app.doodle.common.fragment;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import timber.log.Timber;

/**
 * Thin wrapper over a support {@link FragmentManager} for swapping the content fragment.
 */
public class FragmentTransactionManager {

    private final FragmentManager fragmentManager;

    public FragmentTransactionManager(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Replaces whatever is in the container with {@code fragment}. After the host's state has
     * been saved the transaction is committed allowing state loss instead of throwing.
     */
    public void replace(@IdRes int containerId, @NonNull Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(containerId, fragment);
        if (fragmentManager.isStateSaved()) {
            Timber.w("State already saved, committing %s allowing state loss", fragment);
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /**
     * @return the fragment currently shown in the container, or null when it is empty
     */
    @Nullable
    public Fragment findFragment(@IdRes int containerId) {
        return fragmentManager.findFragmentById(containerId);
    }
}
