package app.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Server messages shown to the user, and the brightness control of a scanned sheet.
 */
public class ConnectionChecker {

    /** Shows the server's message; OK closes the screen. */
    public static void showMessage(Activity activity, String message, boolean cancelable) {
        // OK always finishes the activity. When cancelable is true, back dismisses only the dialog
        // and leaves the screen open.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton("OK", (dialog, which) -> activity.finish())
                .show();
    }

    /**
     * A copy of the bitmap with each colour channel scaled by brightness * contrast (1, 1 keeps
     * the image as it is).
     */
    public static Bitmap adjustBrightness(Bitmap bitmap, float brightness, float contrast) {
        // Brightness 1.2 and contrast 0.5 give 0.6, which takes each colour channel to 60%.
        // Results are clamped to 0..255. The alpha row stays 1, so transparency is kept.
        float scale = brightness * contrast;
        ColorMatrix matrix = new ColorMatrix(new float[]{
                scale, 0, 0, 0, 0,
                0, scale, 0, 0, 0,
                0, 0, scale, 0, 0,
                0, 0, 0, 1, 0});
        // The output has the same size and config as the source, and the source bitmap is only
        // drawn from.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(bitmap, 0, 0, paint);
        return result;
    }
}
