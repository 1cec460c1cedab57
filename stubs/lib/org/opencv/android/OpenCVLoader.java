package org.opencv.android;

import nu.pattern.OpenCV;

/**
 * Stand-in for OpenCV's Android loader (org.opencv.android.OpenCVLoader): loads the native
 * library of org.openpnp:opencv (Linux ARMv8 / x86_64) instead of the Android one.
 */
public class OpenCVLoader {
    private static boolean loaded;

    /**
     * Never false here, unlike OpenCV's loader, which returns false on a failed load.
     */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            OpenCV.loadLocally();
            loaded = true;
        }
        return true;
    }
}
