/*
 * Stand-in for the in-house app.doodle library class app.doodle.common.ui.UnbinderFragment,
 * written from its callers in this app.
 */
package app.doodle.common.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import timber.log.Timber;

/**
 * Support fragment that binds its ButterKnife views once its view exists and unbinds them when
 * the view is destroyed. Subclasses only inflate their layout in {@code onCreateView}.
 */
public abstract class UnbinderFragment extends Fragment {

    @Nullable
    private Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbind();
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        unbind();
        super.onDestroyView();
    }

    private void unbind() {
        if (unbinder != null) {
            try {
                unbinder.unbind();
            } catch (IllegalStateException e) {
                // already unbound
                Timber.w(e);
            }
            unbinder = null;
        }
    }
}
