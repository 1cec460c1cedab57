package d.g.a.c.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

import d.g.a.c.a.f_2;
import d.g.a.c.a.l_2;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the full-screen ad under its
 * shrunk names ({@code a} = load, {@code d} = show). A load always fails with "no fill".
 */
public abstract class a {

    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new l_2(LoadAdError.NO_FILL, "No ad to show")));
    }

    public abstract void d(Activity activity);
}
