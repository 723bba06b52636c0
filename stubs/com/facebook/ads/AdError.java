// Stand-in for the Facebook Audience Network AdError: the app's onError handlers receive it and
// fall back to the next ad source.
package com.facebook.ads;

/**
 * Why an ad did not load.
 */
public class AdError {

    public static final int NO_FILL_ERROR_CODE = 1001;

    /** No ad was available: the only error this stand-in reports. */
    public static final AdError NO_FILL = new AdError(NO_FILL_ERROR_CODE, "No fill");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "AdError{" + errorCode + ", " + errorMessage + "}";
    }
}
