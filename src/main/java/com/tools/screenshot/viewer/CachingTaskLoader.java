/*
 * Loader base that caches the last result it delivered and hands it back again each time loading
 * starts. It cancels any running load when stopped, and stops loading when reset.
 */
package com.tools.screenshot.viewer;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import timber.log.Timber;

abstract class CachingTaskLoader<T> extends AsyncTaskLoader<T> {
    private T data;

    CachingTaskLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T newData) {
        // Results arriving after a reset or while stopped are neither cached nor delivered.
        if (!isReset() && isStarted()) {
            this.data = newData;
            super.deliverResult(this.data);
        } else {
            Timber.d("task is either reset or not started, not delivering data");
        }
    }

    @Override
    protected void onReset() {
        stopLoading();
    }

    @Override
    protected void onStartLoading() {
        // Only the cache is delivered here; this method itself never starts a new load.
        if (data != null) {
            super.deliverResult(data);
        } else {
            Timber.d("data is null onStartLoading");
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }
}
