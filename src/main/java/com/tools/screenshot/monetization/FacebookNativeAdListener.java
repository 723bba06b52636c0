/*
 * Logs Facebook native ad events at debug level and does nothing else; inflation comes from
 * FacebookAdInflateListener, and screens subclass this to react to a loaded ad.
 */
package com.tools.screenshot.monetization;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.tools.screenshot.triggers.FacebookAdInflateListener;

import timber.log.Timber;

/**
 * Facebook native-ad listener that logs each event; subclasses add what the screen does.
 */
public class FacebookNativeAdListener extends FacebookAdInflateListener implements AdListener {

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only the error message is logged.
        Timber.d("facebook native ad error %s", adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Timber.d("facebook native ad loaded");
    }

    @Override
    public void onAdClicked(Ad ad) {
        Timber.d("facebook native ad clicked");
    }
}
