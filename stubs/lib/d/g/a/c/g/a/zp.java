package d.g.a.c.g.a;

import com.google.android.gms.ads.initialization.InitializationStatus;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the status reported when
 * the SDK starts without its remote side.
 */
public class zp implements InitializationStatus {
    public zp(bq manager) {
    }
}
