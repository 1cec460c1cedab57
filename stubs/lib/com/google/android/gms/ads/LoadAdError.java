package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): why an ad did not load.
 */
public class LoadAdError {
    /** The SDK's code for "the request succeeded but no ad was returned". */
    public static final int NO_FILL = 3;

    private final String message;

    public LoadAdError(int code, String message) {
        // Code is dropped; the SDK keeps it.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
