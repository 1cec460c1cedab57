// Stand-in for ViewPagerArrowIndicator (com.github.sembozdemir, not on Maven Central): a horizontal
// layout around a ViewPager with a left and a right arrow. The app calls its shrunk members: n = left
// arrow, m = right arrow, o = the pager, a() = show only the arrows that lead to another page.
package com.sembozdemir.viewpagerarrowindicator.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerArrowIndicator extends LinearLayout {
    public ImageView n, m;
    public ViewPager o;

    public ViewPagerArrowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        n = new ImageView(context);
        m = new ImageView(context);
    }

    /** Hides the left arrow on the first page and the right arrow on the last. */
    public void a() {
        int count = o.getAdapter() == null ? 0 : o.getAdapter().getCount();
        int current = o.getCurrentItem();
        n.setVisibility(current > 0 ? View.VISIBLE : View.INVISIBLE);
        m.setVisibility(current < count - 1 ? View.VISIBLE : View.INVISIBLE);
    }
}
