/*
 * Binds a Facebook or Flurry native ad into a shared layout by view id, then hands the whole
 * layout to the ad library for click and impression tracking. Both render overloads go through
 * setText, which skips any id the layout lacks.
 */
package com.tools.screenshot.monetization;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAd;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.tools.screenshot.R;

/**
 * Fills a native ad layout (ad_icon, ad_title, ad_body, ad_call_to_action) from an ad and
 * registers the layout for the ad's clicks and impressions. Missing views are skipped.
 */
public final class NativeAdUtils {

    private NativeAdUtils() {
    }

    public static void render(NativeAd ad, View adView) {
        setText(adView, R.id.ad_title, ad.getAdTitle());
        setText(adView, R.id.ad_body, ad.getAdBody());
        setText(adView, R.id.ad_call_to_action, ad.getAdCallToAction());
        // Registered after the texts are set; this overload never fills ad_icon.
        ad.registerViewForInteraction(adView);
    }

    public static void render(FlurryAdNative ad, View adView) {
        // Flurry assets are looked up by name, and value turns a missing asset into null, which a
        // TextView shows as empty text.
        setText(adView, R.id.ad_title, value(ad.getAsset("headline")));
        setText(adView, R.id.ad_body, value(ad.getAsset("summary")));
        setText(adView, R.id.ad_call_to_action, value(ad.getAsset("callToAction")));
        FlurryAdNativeAsset icon = ad.getAsset("secImage");
        ImageView iconView = adView.findViewById(R.id.ad_icon);
        // The icon loads only when both the asset and the view exist.
        if (icon != null && iconView != null) {
            icon.loadAssetIntoView(iconView);
        }
        ad.setTrackingView(adView);
    }

    private static String value(FlurryAdNativeAsset asset) {
        return asset == null ? null : asset.getValue();
    }

    private static void setText(View adView, int id, CharSequence text) {
        TextView view = adView.findViewById(id);
        if (view != null) {
            view.setText(text);
        }
    }
}
