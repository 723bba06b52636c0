// Stand-in for the Flurry FlurryAdNative: no ad service is reachable, so every fetch reports a
// FETCH error and the app falls back to the AdMob banner (or keeps its overlay icon hidden).
package com.flurry.android.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A native ad that never arrives: {@link #fetchAd()} posts
 * {@link FlurryAdNativeListener#onError(FlurryAdNative, FlurryAdErrorType, int)} with
 * {@link FlurryAdErrorType#FETCH} and code 0 on the main looper.
 */
public final class FlurryAdNative {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private FlurryAdNativeListener listener;
    private boolean destroyed;

    public FlurryAdNative(Context context, String adSpace) {
        // The ad space only matters to the real ad service.
    }

    public void setListener(@Nullable FlurryAdNativeListener listener) {
        this.listener = listener;
    }

    /** Reports a fetch error to the listener, later, on the main thread. */
    public void fetchAd() {
        if (destroyed) {
            return;
        }
        mainHandler.post(() -> {
            FlurryAdNativeListener current = listener;
            if (!destroyed && current != null) {
                current.onError(FlurryAdNative.this, FlurryAdErrorType.FETCH, 0);
            }
        });
    }

    /**
     * The named asset of the fetched ad, or null when there is none, which is always here.
     */
    @Nullable
    public FlurryAdNativeAsset getAsset(String name) {
        return null;
    }

    /** Nothing to track without an ad; the view is left as it is. */
    public void setTrackingView(View view) {
        // no ad, no tracking
    }

    public void removeTrackingView() {
        // nothing tracked
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
