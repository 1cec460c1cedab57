/*
 * Provides a ViewPager that ignores all touch input and animates page changes over a fixed 350 ms.
 * The constructor swaps the private mScroller field of ViewPager for FixedDurationScroller by
 * reflection; if that fails, the stack trace is printed and the default scroller stays in place.
 * Pages can then change only from code, not by swiping.
 */
package com.alsavia.myinstitutor.Home.SideMenu.ExamHistory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces the pager's scroller with one that uses a fixed scroll duration
        try {
            Field e = ViewPager.class.getDeclaredField("mScroller");
            e.setAccessible(true);
            e.set(this, new NonSwipeableViewPager.FixedDurationScroller(this.getContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods means gestures are neither intercepted nor
        // consumed by the pager.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    public class FixedDurationScroller extends Scroller {

        public FixedDurationScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // The requested duration is dropped and 350 ms is used every time.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
