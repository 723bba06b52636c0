// Stand-in for the Google Mobile Ads AdView: no ad service is reachable, so loadAd reports
// onAdFailedToLoad(ERROR_CODE_NO_FILL) and the app never adds or shows the banner.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * An empty banner frame. {@link #loadAd(AdRequest)} posts
 * {@link AdListener#onAdFailedToLoad(int)} on the main looper; nothing is ever drawn. Layout
 * attributes for size and unit id are not read: set them in code.
 */
public class AdView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private AdSize adSize;
    @Nullable
    private String adUnitId;
    @Nullable
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(@Nullable AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(@Nullable String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(@Nullable AdListener adListener) {
        this.adListener = adListener;
    }

    /** Reports no fill to the listener, later, on the main thread. */
    public void loadAd(AdRequest request) {
        if (destroyed) {
            return;
        }
        mainHandler.post(() -> {
            AdListener current = adListener;
            if (!destroyed && current != null) {
                current.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void pause() {
        // nothing is running
    }

    public void resume() {
        // nothing to restart
    }

    public void destroy() {
        destroyed = true;
        adListener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
