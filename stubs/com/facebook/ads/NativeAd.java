// Stand-in for the Facebook Audience Network NativeAd: no ad service is reachable, so every load
// reports no fill and the app's fallback (Flurry, then AdMob) runs.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * A native ad that never loads: {@link #loadAd()} posts
 * {@link AdListener#onError(Ad, AdError)} with {@link AdError#NO_FILL} on the main looper. The
 * content getters return null because there is never any content.
 */
public class NativeAd implements Ad {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private AdListener listener;
    private boolean destroyed;

    public NativeAd(Context context, String placementId) {
        // The placement id only matters to the real ad service.
    }

    public void setAdListener(@Nullable AdListener listener) {
        this.listener = listener;
    }

    /** Reports no fill to the listener, later, on the main thread. */
    public void loadAd() {
        if (destroyed) {
            return;
        }
        mainHandler.post(() -> {
            AdListener current = listener;
            if (!destroyed && current != null) {
                current.onError(NativeAd.this, AdError.NO_FILL);
            }
        });
    }

    @Nullable
    public String getAdTitle() {
        return null;
    }

    @Nullable
    public String getAdBody() {
        return null;
    }

    @Nullable
    public String getAdCallToAction() {
        return null;
    }

    /** Nothing to track without an ad; the view is left as it is. */
    public void registerViewForInteraction(View view) {
        // no ad, no interaction tracking
    }

    public void unregisterView() {
        // nothing registered
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
