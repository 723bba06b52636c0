// Stand-in for the Facebook Audience Network AdListener: the triggers screen's native-ad listener
// moves on to Flurry from onError; onAdLoaded and onAdClicked never come from this stand-in.
package com.facebook.ads;

/**
 * Told how an ad request ended and when the user clicked the ad.
 */
public interface AdListener {

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
