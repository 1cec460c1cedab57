package org.opencv.android;

import android.graphics.Bitmap;

import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * Stand-in for OpenCV's Android Bitmap <-> Mat conversions (org.opencv.android.Utils), written on
 * the Bitmap's pixels and OpenCV's Java API: a Mat of the bitmap is CV_8UC4 in RGBA order, as on
 * Android.
 */
public class Utils {

    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        int w = bmp.getWidth(), h = bmp.getHeight();
        int[] argb = new int[w * h];
        bmp.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] rgba = new byte[w * h * 4];
        for (int i = 0; i < argb.length; i++) {
            int c = argb[i];
            rgba[i * 4] = (byte) (c >> 16);
            rgba[i * 4 + 1] = (byte) (c >> 8);
            rgba[i * 4 + 2] = (byte) c;
            rgba[i * 4 + 3] = (byte) (c >>> 24);
        }
        mat.create(h, w, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /** mat may be grey (CV_8UC1), RGB or RGBA, of the bitmap's size. */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        Mat rgbaMat = mat;
        if (mat.channels() == 1) {
            rgbaMat = new Mat();
            Imgproc.cvtColor(mat, rgbaMat, Imgproc.COLOR_GRAY2RGBA);
        } else if (mat.channels() == 3) {
            rgbaMat = new Mat();
            Imgproc.cvtColor(mat, rgbaMat, Imgproc.COLOR_RGB2RGBA);
        }
        // Unlike OpenCV's Utils, which throws on a size mismatch, this has no check: a smaller mat
        // fills only the bitmap's top-left.
        int w = rgbaMat.cols(), h = rgbaMat.rows();
        byte[] rgba = new byte[w * h * 4];
        rgbaMat.get(0, 0, rgba);
        int[] argb = new int[w * h];
        for (int i = 0; i < argb.length; i++) {
            argb[i] = (rgba[i * 4 + 3] & 0xff) << 24 | (rgba[i * 4] & 0xff) << 16
                    | (rgba[i * 4 + 1] & 0xff) << 8 | (rgba[i * 4 + 2] & 0xff);
        }
        bmp.setPixels(argb, 0, w, 0, 0, w, h);
    }
}
