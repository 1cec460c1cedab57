package d.g.a.c.g.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's per-process
 * setup, which has nothing to set up here.
 */
public class m10 {
    public static m10 b;

    public void a(Context context, String appId) {
    }
}
