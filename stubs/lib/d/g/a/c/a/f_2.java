package d.g.a.c.a;

import com.google.android.gms.ads.AdRequest;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): {@link AdRequest} under the
 * shrunk name that some screens call; {@code f_2.a} is its builder.
 */
public class f_2 extends AdRequest {

    public f_2(a builder) {
        super(builder);
    }

    /** The request builder. */
    public static class a extends AdRequest.Builder {
    }
}
