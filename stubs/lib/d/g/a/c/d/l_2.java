package d.g.a.c.d;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's logger (the SDK is not served by any registry).
 */
public final class l_2 {
    private static final String TAG = "Ads";

    private l_2() {
    }

    public static void E2(String message) {
        Log.w(TAG, message);
    }

    public static void M2(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
