package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): a request for an ad. There
 * is no ads service here, so no request is ever filled.
 */
public class AdRequest {

    public AdRequest(Builder builder) {
    }

    /** Builds a request. */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
