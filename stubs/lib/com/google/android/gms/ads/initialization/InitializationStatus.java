package com.google.android.gms.ads.initialization;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the state the ads SDK
 * reports once it has started.
 */
public interface InitializationStatus {
}
