package d.g.a.c.g.a;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): its main-thread handler.
 */
public final class hb0 {
    public static final Handler b = new Handler(Looper.getMainLooper());

    private hb0() {
    }
}
