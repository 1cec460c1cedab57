// Stand-in for ViewPagerArrowIndicator's shrunk left-arrow listener: goes one page back.
package d.n.a.a;

import android.view.View;

import com.sembozdemir.viewpagerarrowindicator.library.ViewPagerArrowIndicator;

public class a implements View.OnClickListener {
    private final ViewPagerArrowIndicator indicator;

    public a(ViewPagerArrowIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onClick(View v) {
        indicator.o.setCurrentItem(indicator.o.getCurrentItem() - 1);
    }
}
