// Stand-in for the Flurry FlurryAdNativeListener: the app's FlurryNativeAdListener implements it;
// only onError ever comes from this stand-in.
package com.flurry.android.ads;

/**
 * Told what happened to a native Flurry ad.
 */
public interface FlurryAdNativeListener {

    void onFetched(FlurryAdNative adNative);

    void onShowFullscreen(FlurryAdNative adNative);

    void onCloseFullscreen(FlurryAdNative adNative);

    void onAppExit(FlurryAdNative adNative);

    void onClicked(FlurryAdNative adNative);

    void onImpressionLogged(FlurryAdNative adNative);

    void onExpanded(FlurryAdNative adNative);

    void onCollapsed(FlurryAdNative adNative);

    void onError(FlurryAdNative adNative, FlurryAdErrorType adErrorType, int errorCode);
}
