// Stand-in for the Google Mobile Ads AdSize: the triggers screen sets SMART_BANNER on its banner;
// the stand-in banner shows nothing, so the size is only kept.
package com.google.android.gms.ads;

/**
 * A banner size.
 */
public final class AdSize {

    /** Full width, height chosen from the screen. */
    public static final AdSize SMART_BANNER = new AdSize("smart_banner");

    private final String name;

    private AdSize(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
