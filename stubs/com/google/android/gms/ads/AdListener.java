// Stand-in for the Google Mobile Ads AdListener: the triggers screen and the image slider extend
// it (onAdLoaded, onAdClicked); this stand-in only ever calls onAdFailedToLoad.
package com.google.android.gms.ads;

/**
 * Told how a banner request ended and what the user did with it. Every method does nothing
 * unless overridden.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }
}
