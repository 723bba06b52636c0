/*
 * Connects a ToggleScreenshotView to the ScreenshotManager. attach injects the manager, hands it
 * the activity and registers this presenter as listener; after that, startService, stopService and
 * onActivityResult pass straight through to the manager. The manager reports back through onStart
 * and onStop, which hide progress, report success or failure to the view, log an analytics event
 * and close the view unless an ad is showing. loadAds uses the context stored by attach, so attach
 * must run first. onDestroy unregisters the listener and destroys the ad.
 */
package com.tools.screenshot.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.facebook.ads.Ad;
import com.facebook.ads.NativeAd;
import com.tools.screenshot.analytics.Analytics;
import com.tools.screenshot.di.AppComponent;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.FacebookNativeAdListener;
import com.tools.screenshot.screenshot.manager.ScreenshotManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Starts or stops the screenshot service for the widget, the tile and the notification, and shows
 * an ad to users without premium.
 */
public class ToggleScreenshotServiceActivityPresenter implements ScreenshotManager.Listener {

    /**
     * Held weakly so the presenter does not keep a finished view alive. Every callback checks for
     * null and then does nothing.
     */
    private final WeakReference<ToggleScreenshotView> view;
    private final Analytics analytics;
    private Context context;
    @Nullable private NativeAd nativeAd;
    /**
     * Becomes true once an ad is displayed. From then on, service results no longer close the
     * view, so the ad stays on screen.
     */
    private boolean adShown;

    @Inject ScreenshotManager screenshotManager;

    ToggleScreenshotServiceActivityPresenter(ToggleScreenshotView view, Analytics analytics) {
        this.view = new WeakReference<>(view);
        this.analytics = analytics;
    }

    void attach(AppComponent component, Activity activity) {
        component.inject(this);
        // This context is kept for building the native ad in loadAds.
        context = activity;
        screenshotManager.withActivity(activity);
        screenshotManager.setListener(this);
    }

    void startService() {
        screenshotManager.start();
    }

    void stopService() {
        screenshotManager.stop();
    }

    void onActivityResult(int requestCode, int resultCode, Intent data) {
        screenshotManager.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStart(boolean status) {
        ToggleScreenshotView current = view.get();
        if (current != null) {
            current.hideProgressBar();
            if (status) {
                current.onServiceStarted();
                analytics.logScreenshotServiceStartedEvent("widget");
            } else {
                current.onServiceStartFailed();
                analytics.logEvent("service_start_failed");
            }
            // If an ad was already displayed when the result arrives, the screen stays open.
            // Otherwise it closes right after the result.
            if (!adShown) {
                current.exit();
            }
        }
    }

    @Override
    public void onStop(boolean status) {
        ToggleScreenshotView current = view.get();
        if (current != null) {
            current.hideProgressBar();
            if (status) {
                current.onServiceStopped();
                analytics.logScreenshotServiceStoppedEvent("widget");
            } else {
                current.onServiceStopFailed();
                analytics.logEvent("service_stop_failed");
            }
            if (!adShown) {
                current.exit();
            }
        }
    }

    /**
     * Same rule as the triggers screen: no ad only for a premium user where purchases work.
     */
    void loadAds(@Nullable BillingConfig config) {
        // Examples: a premium user with purchases supported makes both flags false, so no ad
        // loads. A premium user without purchase support sets noPlayStore, so an ad loads. A null
        // config sets both flags.
        boolean noPlayStore = config == null || !config.isPurchaseSupported();
        boolean userNotPro = config == null || !config.isPremiumUser();
        if (noPlayStore || userNotPro) {
            nativeAd = new NativeAd(context, "YOUR_FACEBOOK_PLACEMENT_ID");
            nativeAd.setAdListener(new FacebookNativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    ToggleScreenshotView target = view.get();
                    // nativeAd is null after onDestroy, so a load that finishes afterwards shows
                    // nothing.
                    if (target != null && nativeAd != null) {
                        adShown = true;
                        target.display(nativeAd);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    super.onAdClicked(ad);
                    ToggleScreenshotView target = view.get();
                    if (target != null) {
                        target.onAdClicked();
                    }
                }
            });
            nativeAd.loadAd();
        }
    }

    /**
     * Unregisters so the manager stops calling back into this presenter, then releases the ad and
     * clears the field.
     */
    void onDestroy() {
        screenshotManager.removeListener(this);
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }
}
