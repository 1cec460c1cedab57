package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

/**
 * Stand-in for MPAndroidChart's PieChart (v2 API; not served by Maven Central): a plain view that
 * keeps the chart's data and settings and draws nothing.
 */
public class PieChart extends View {
    public PieData data;
    public String description;
    public boolean drawSliceText = true;
    public int transparentCircleAlpha;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDrawSliceText(boolean drawSliceText) {
        this.drawSliceText = drawSliceText;
    }

    public void setTransparentCircleAlpha(int alpha) {
        this.transparentCircleAlpha = alpha;
    }
}
