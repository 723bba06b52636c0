package com.tools.screenshot.main;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import app.doodle.common.fragment.FragmentTransactionManager;

import com.tools.screenshot.R;

/**
 * Shows the busy screen while the capability probe runs. DeviceConfigObserver replaces it with
 * the first screen once the config arrives, so false and null change nothing.
 */
final class BusyStateObserver implements Observer<Boolean> {

    private final FragmentTransactionManager transactionManager;

    BusyStateObserver(FragmentTransactionManager transactionManager) {
        this.transactionManager = transactionManager;
    }

    @Override
    public void onChanged(@Nullable Boolean busy) {
        if (Boolean.TRUE.equals(busy)) {
            transactionManager.replace(R.id.content, new BusyFragment());
        }
    }

    public static class BusyFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                 @Nullable Bundle savedInstanceState) {
            return new ProgressBar(inflater.getContext());
        }
    }
}
