/*
 * Hands the result of an asynchronous native-ad layout inflation back to the activity, carrying
 * the ad it was started for. The activity can then bind the ad to the new view and add it to its
 * layout.
 */
package com.tools.screenshot.widget;

import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAd;

final class NativeAdInflateListener implements AsyncLayoutInflater.OnInflateFinishedListener
{
    private final ToggleScreenshotServiceActivity activity;
    private final NativeAd nativeAd;

    NativeAdInflateListener(ToggleScreenshotServiceActivity activity, NativeAd nativeAd)
    {
        this.activity = activity;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onInflateFinished(View view, int resid, ViewGroup parent)
    {
        // AsyncLayoutInflater delivers this callback on the main thread, so the activity may
        // change its view tree directly.
        activity.renderNativeAd(nativeAd, view, resid, parent);
    }
}
