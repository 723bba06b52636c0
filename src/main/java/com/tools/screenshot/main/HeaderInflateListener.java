/*
 * Receives the asynchronously inflated drawer header and hands it, with its resource id and
 * parent, to DeviceConfigObserver.addHeader to attach to the navigation view.
 */
package com.tools.screenshot.main;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

final class HeaderInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener {

    private final DeviceConfigObserver observer;

    HeaderInflateListener(DeviceConfigObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onInflateFinished(View view, int resid, ViewGroup parent) {
        observer.addHeader(view, resid, parent);
    }
}
