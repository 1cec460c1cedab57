package d.f.a.a.j;

import android.content.res.Resources;

/**
 * Stand-in for MPAndroidChart's Utils under its shrunk name: c = convertDpToPixel.
 */
public class d_2 {
    public static float c(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
