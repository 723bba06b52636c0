/*
 * The screen the presenter drives: start and stop results, hiding progress, showing an ad, an exit
 * requested when no ad is shown, and ad clicks.
 */
package com.tools.screenshot.widget;

import android.support.annotation.NonNull;

import com.facebook.ads.NativeAd;

/**
 * View contract of ToggleScreenshotServiceActivity.
 */
interface ToggleScreenshotView {
    void onServiceStarted();

    void onServiceStartFailed();

    void onServiceStopped();

    void onServiceStopFailed();

    void hideProgressBar();

    void display(@NonNull NativeAd nativeAd);

    void exit();

    void onAdClicked();
}
