/*
 * Shows one ad at the top of a container for users without premium, trying a Facebook native ad
 * first, then a Flurry native ad if that fails, then an AdMob smart banner if Flurry fails too.
 * Billing config changes arrive through onChanged, which feeds loadAds. Native ads are inflated
 * with AsyncLayoutInflater and inserted at index 0 of the container, and clicking a native ad
 * removes its view. The owner must forward lifecycle calls: pauseAds and resumeAds affect only the
 * banner, and destroyAds releases every ad object that was created.
 */
package com.tools.screenshot.triggers;

import android.arch.lifecycle.Observer;
import android.support.annotation.Nullable;
import android.support.v4.view.AsyncLayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.doodle.common.utils.ViewUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdNative;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.tools.screenshot.R;
import com.tools.screenshot.monetization.BillingConfig;
import com.tools.screenshot.monetization.FacebookNativeAdListener;
import com.tools.screenshot.monetization.FlurryNativeAdListener;
import com.tools.screenshot.monetization.NativeAdUtils;
import com.tools.screenshot.utils.GoogleAdUtils;

import timber.log.Timber;

/*
 * Loads ads into the triggers screen for users without premium.
 */
class TriggersAdController implements Observer {

    /**
     * Set only after both native ads have failed, and pauseAds, resumeAds and destroyAds act on it
     * only when it is non-null.
     */
    @Nullable private AdView adMobView;
    /**
     * Created only after the Facebook ad reports an error.
     */
    @Nullable private FlurryAdNative flurryAd;
    /**
     * Non-null once loadAds has started a load, which is what stops loadAds from starting a second
     * fallback chain.
     */
    @Nullable private NativeAd facebookAd;

    private final ViewGroup container;
    private final AsyncLayoutInflater asyncInflater;
    /**
     * The native ad layout last inserted into the container, shared by both native listeners so a
     * click can remove whichever one was added.
     */
    @Nullable private View inflatedAdView;

    @Override
    public void onChanged(@Nullable Object value) {
        // The observed value is cast to BillingConfig, and a null value reaches loadAds, where it
        // counts as both no purchase support and no premium, so ads load.
        loadAds((BillingConfig) value);
    }

    TriggersAdController(ViewGroup container) {
        this.container = container;
        // Built once and reused for every native ad inflation.
        asyncInflater = new AsyncLayoutInflater(this.container.getContext());
    }

    public void loadAds(@Nullable BillingConfig config) {
        Timber.i("changed %s", config);
        /*
                The user hasn't updated to the Pro version. Display ads.
             */
        boolean noPlayStore = config == null || !config.isPurchaseSupported();
        // Example: isPurchaseSupported true and isPremiumUser false give noPlayStore false and
        // userNotPro true, so the chain starts.
        boolean userNotPro = config == null || !config.isPremiumUser();
        // Ads load when purchases are unsupported or the user lacks premium. Only a premium user
        // on a purchase-capable setup sees none. They load once; a later billing update keeps the
        // ads already asked for.
        if (facebookAd == null && (noPlayStore || userNotPro)) {
            /*
             * First, try to fetch a native facebook ad.
             * If that fails, then try to fetch a native flurry ad.
             * If that fails, display an admob banner ad.
             */
            facebookAd = new NativeAd(container.getContext(), "YOUR_FACEBOOK_PLACEMENT_ID");
            // Each failure in the chain starts the next network instead of retrying the same one.
            facebookAd.setAdListener(new FacebookNativeAdListener() {
                @Override
                public void onError(Ad ad, AdError error) {
                    super.onError(ad, error);
                    // A Facebook error is the only path that leads to Flurry.
                    loadFlurryAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    // Inflation is asynchronous, so the view is added only when onViewInflated
                    // later receives the inflated layout.
                    asyncInflater.inflate(R.layout.native_ad_triggers,
                                          container,
                                          new FacebookAdInflateForwarder(this));
                }

                // Records the inflated layout so onAdClicked can remove it, inserts it first in
                // the container, then fills it from facebookAd.
                final void onViewInflated(View view, int resId, ViewGroup parent) {
                    inflatedAdView = view;
                    ViewUtils.addView(container, inflatedAdView, 0);
                    NativeAdUtils.render(facebookAd, inflatedAdView);
                }

                @Override
                public void onAdClicked(Ad ad) {
                    super.onAdClicked(ad);
                    // After a click the ad is unregistered from its view and the view is removed,
                    // so a clicked ad stays off this screen.
                    facebookAd.unregisterView();
                    ViewUtils.removeView(inflatedAdView);
                }
            });
            // Nothing is added to the container until onAdLoaded or onError fires.
            facebookAd.loadAd();
        }
    }

    private void loadFlurryAd() {
        flurryAd = new FlurryAdNative(container.getContext(),
                                      "Native Ad Triggers Screen");
        flurryAd.setListener(new FlurryNativeAdListener() {
            @Override
            public void onFetched(FlurryAdNative adNative) {
                super.onFetched(adNative);
                asyncInflater.inflate(R.layout.native_ad_triggers,
                                      container,
                                      new FlurryAdInflateForwarder(this));
            }

            final void onViewInflated(View view, int resId, ViewGroup parent) {
                inflatedAdView = view;
                ViewUtils.addView(container, inflatedAdView, 0);
                NativeAdUtils.render(flurryAd, inflatedAdView);
            }

            @Override
            public void onClicked(FlurryAdNative flurryAdNative) {
                super.onClicked(flurryAdNative);
                // Uses the ad object passed to the callback to drop tracking, then removes the
                // shared inflated view.
                flurryAdNative.removeTrackingView();
                ViewUtils.removeView(inflatedAdView);
            }

            @Override
            public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int errorCode) {
                super.onError(flurryAdNative, flurryAdErrorType, errorCode);
                // A Flurry error is the only path to the banner; the banner listener handles only
                // a successful load, so a failed banner adds nothing.
                loadAdMobBanner();
            }
        });
        flurryAd.fetchAd();
    }

    private void loadAdMobBanner() {
        adMobView = new AdView(container.getContext());
        adMobView.setAdSize(AdSize.SMART_BANNER);
        adMobView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        adMobView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Added only after it loads, at index 0 like the native ads, so a failed request
                // leaves no empty view in the container.
                ViewUtils.addView(container, adMobView, 0);
            }
        });
        AdRequest request = GoogleAdUtils.createAdRequestBuilder().build();
        // The request comes from the shared GoogleAdUtils builder.
        adMobView.loadAd(request);
    }

    void pauseAds() {
        if (adMobView != null) {
            adMobView.pause();
        }
    }

    void resumeAds() {
        if (adMobView != null) {
            adMobView.resume();
        }
    }

    /**
     * Releases each ad that was created; the fields keep their references, so a later loadAds
     * still finds facebookAd set and starts nothing.
     */
    void destroyAds() {
        if (facebookAd != null) {
            facebookAd.destroy();
        }
        if (flurryAd != null) {
            flurryAd.destroy();
        }
        if (adMobView != null) {
            adMobView.destroy();
        }
    }
}
