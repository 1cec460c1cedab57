// Stand-in for ViewPagerArrowIndicator's shrunk right-arrow listener: goes one page on.
package d.n.a.a;

import android.view.View;

import com.sembozdemir.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

public class b_2 implements View.OnClickListener {
    private final ViewPagerArrowIndicator indicator;

    public b_2(ViewPagerArrowIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        indicator.o.setCurrentItem(indicator.o.getCurrentItem() + 1);
    }
}
