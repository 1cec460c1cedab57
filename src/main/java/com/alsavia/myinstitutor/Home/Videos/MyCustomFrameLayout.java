package com.alsavia.myinstitutor.Home.Videos;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The frame over the YouTube player: it takes the touches, so a tap reaches its click listener
 * instead of the chromeless player underneath.
 */
public class MyCustomFrameLayout extends FrameLayout {

    public MyCustomFrameLayout(Context context) {
        super(context);
    }

    public MyCustomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning true sends every touch, from the first down on, to this frame's own
        // onTouchEvent, so no child ever receives one.
        return true;
    }
}
