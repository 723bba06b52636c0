// Stand-in for the Flurry FlurryAdNativeAsset: what FlurryAdNative.getAsset hands to the app's
// NativeAdUtils; this stand-in never has an ad, so no asset is ever handed out.
package com.flurry.android.ads;

import android.support.annotation.Nullable;
import android.view.View;

/**
 * One named piece of a native ad (headline, summary, image).
 */
public final class FlurryAdNativeAsset {

    @Nullable
    private final String value;

    FlurryAdNativeAsset(@Nullable String value) {
        this.value = value;
    }

    /** The asset's text, or its image address. */
    @Nullable
    public String getValue() {
        return value;
    }

    /** Shows the asset in the view; this stand-in has no content to show. */
    public void loadAssetIntoView(View view) {
        // no content
    }
}
