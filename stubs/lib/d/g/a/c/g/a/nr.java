package d.g.a.c.g.a;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the SDK's feature flags.
 * No remote flags are fetched, so each keeps its default.
 */
public final class nr {
    /** Whether the SDK's remote start is used; off here. */
    public static final fr<Boolean> c3 = new fr<>(false);

    private nr() {
    }

    public static void a(Context context) {
    }
}
