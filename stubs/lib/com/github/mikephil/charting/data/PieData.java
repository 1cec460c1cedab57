package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieData (v2 API; not served by Maven Central): the slice labels
 * and the data set.
 */
public class PieData {
    public final List<String> xVals;
    public final PieDataSet dataSet;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }
}
