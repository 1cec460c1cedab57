package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (v2 API; not served by Maven Central): a value and its x
 * index.
 */
public class Entry {
    public final float value;
    public final int xIndex;

    public Entry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
