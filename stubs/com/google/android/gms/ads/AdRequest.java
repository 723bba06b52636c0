// Stand-in for the Google Mobile Ads AdRequest: the app builds one through
// GoogleAdUtils.createAdRequestBuilder() and passes it to AdView.loadAd, which never fills it.
package com.google.android.gms.ads;

import android.support.annotation.NonNull;

/**
 * What a banner asks for. The stand-in reads nothing from it.
 */
public final class AdRequest {

    /** The code {@link AdListener#onAdFailedToLoad(int)} gets when no ad was available. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    /** Builds an {@link AdRequest}. */
    public static final class Builder {

        @NonNull
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
