package org.eazegraph.lib.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import org.eazegraph.lib.models.BarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for EazeGraph's BarChart (the library is served by no registry here), under the shrunk
 * member names the app calls: {@code P} = the bars, {@code a()} = onDataChanged, {@code k()} =
 * startAnimation. A plain view that keeps the bars and draws them side by side, scaled to the
 * highest one.
 */
public class BarChart extends View {
    public final List<BarModel> P = new ArrayList<>();
    private final Paint paint = new Paint();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The bars changed: draw again. */
    public void a() {
        invalidate();
    }

    /** No animation: draws the bars as they are. */
    public void k() {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float max = 0;
        for (BarModel bar : P) max = Math.max(max, bar.getValue());
        if (P.isEmpty() || max <= 0) return;
        float width = (float) getWidth() / P.size();
        for (int i = 0; i < P.size(); i++) {
            paint.setColor(P.get(i).getColor());
            canvas.drawRect(i * width + 2, getHeight() * (1 - P.get(i).getValue() / max), (i + 1) * width - 2, getHeight(), paint);
        }
    }
}
