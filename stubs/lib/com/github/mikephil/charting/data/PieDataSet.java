package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet (v2 API; not served by Maven Central): the entries, the
 * slice colours (mColors, addColor), slice space (setSliceSpace), selection shift (mShift) and two
 * drawing flags that the app sets under their shrunk names (g, e).
 */
public class PieDataSet {
    public final List<Entry> entries;
    public final String label;
    public List<Integer> mColors = new ArrayList<>();
    public float sliceSpace;
    public float mShift;
    public boolean g = true;
    public boolean e;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void addColor(int color) {
        mColors.add(color);
    }

    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }
}
