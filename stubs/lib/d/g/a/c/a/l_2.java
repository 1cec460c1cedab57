package d.g.a.c.a;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): {@link LoadAdError} under
 * its shrunk name.
 */
public class l_2 extends LoadAdError {

    public l_2(int code, String message) {
        super(code, message);
    }
}
