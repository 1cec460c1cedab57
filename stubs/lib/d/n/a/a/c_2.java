// Stand-in for ViewPagerArrowIndicator's shrunk page listener: updates the arrows on each page change.
package d.n.a.a;

import androidx.viewpager.widget.ViewPager;

import com.sembozdemir.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

public class c_2 extends ViewPager.SimpleOnPageChangeListener {
    private final ViewPagerArrowIndicator indicator;

    public c_2(ViewPagerArrowIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.a();
    }
}
