// Stand-in for the Facebook Audience Network Ad: the app's ad listeners receive the ad as this
// type; no ad service is reachable, so no ad ever loads.
package com.facebook.ads;

/**
 * An ad that was asked for.
 */
public interface Ad {

    /** Releases the ad; it reports nothing afterwards. */
    void destroy();
}
