/*
 * Returns a new AdRequest builder with no options set, for callers to configure and build.
 */
package com.tools.screenshot.utils;

import com.google.android.gms.ads.AdRequest;

public final class GoogleAdUtils {

    private GoogleAdUtils() {
    }

    public static AdRequest.Builder createAdRequestBuilder() {
        return new AdRequest.Builder();
    }
}
