/*
 * Debug-logs every Flurry native ad callback without acting on any of them: fetch, fullscreen,
 * clicks, impressions, expansion and errors. Inflation comes from FlurryAdInflateListener, and
 * screens override the callbacks they need.
 */
package com.tools.screenshot.monetization;

import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.tools.screenshot.triggers.FlurryAdInflateListener;

import timber.log.Timber;

/**
 * Flurry native-ad listener that logs each event; subclasses add what the screen does.
 */
public class FlurryNativeAdListener extends FlurryAdInflateListener implements FlurryAdNativeListener {

    @Override
    public void onFetched(FlurryAdNative adNative) {
        // Fetching only logs; showing the ad, for example with NativeAdUtils.render, is left to
        // overrides.
        Timber.d("flurry ad fetched");
    }

    @Override
    public void onShowFullscreen(FlurryAdNative adNative) {
        // The fullscreen callbacks only log; a subclass that must pause work during fullscreen has
        // to override both.
        Timber.d("flurry ad fullscreen shown");
    }

    @Override
    public void onCloseFullscreen(FlurryAdNative adNative) {
        Timber.d("flurry ad fullscreen closed");
    }

    @Override
    public void onAppExit(FlurryAdNative adNative) {
        Timber.d("flurry ad app exit");
    }

    @Override
    public void onClicked(FlurryAdNative adNative) {
        Timber.d("flurry ad clicked");
    }

    @Override
    public void onImpressionLogged(FlurryAdNative adNative) {
        Timber.d("flurry ad impression");
    }

    @Override
    public void onExpanded(FlurryAdNative adNative) {
        Timber.d("flurry ad expanded");
    }

    @Override
    public void onCollapsed(FlurryAdNative adNative) {
        Timber.d("flurry ad collapsed");
    }

    @Override
    public void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int errorCode) {
        // Logs the error type together with its numeric code; no retry happens here.
        Timber.d("flurry ad error %s %d", adErrorType, errorCode);
    }
}
