package com.alsavia.myinstitutor.Widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.LinearLayout;

import app.zoom.ZoomTouchListener;

/**
 * A layout whose first child can be pinched larger (never below its own size) and, once larger,
 * dragged; ZoomTouchListener moves and scales the child from the state kept here.
 */
public class ZoomLinearLayout extends LinearLayout {
    public enum Mode { NONE, DRAG, ZOOM }

    public Mode mode = Mode.NONE;
    /**
     * These are public so ZoomTouchListener can read and write them; scale starts at 1, which
     * means no zoom.
     */
    public float scale = 1f, startX, startY, dx, dy, prevDx, prevDy;

    public ZoomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleGestureDetector detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamped at 1 so that pinching in stops at the child's own size, e.g. 1.2 × 0.5 =
                // 0.6 becomes 1.
                scale = Math.max(1f, scale * d.getScaleFactor());
                return true;
            }
        });
        setOnTouchListener(new ZoomTouchListener(this, detector));
    }

    public View getChild() {
        return getChildAt(0);
    }
}
