package d.g.a.c.a.z;

import d.g.a.c.a.l_2;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the full-screen ad load
 * callback under its shrunk names ({@code b} = loaded, {@code a} = failed).
 */
public abstract class b_2 {

    public void b(Object loadedAd) {
    }

    public void a(l_2 loadAdError) {
    }
}
