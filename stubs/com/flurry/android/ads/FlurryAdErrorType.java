// Stand-in for the Flurry FlurryAdErrorType: the triggers screen's Flurry listener receives FETCH
// from this stand-in and falls back to the AdMob banner.
package com.flurry.android.ads;

/**
 * The step at which a Flurry ad failed.
 */
public enum FlurryAdErrorType {
    FETCH,
    RENDER,
    CLICK
}
