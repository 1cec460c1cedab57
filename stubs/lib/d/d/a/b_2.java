// Stand-in for the page transformer of an unknown shrunk library (d.d.a) that CurrentAffairs sets
// on its pager: pages fade as they slide out.
package d.d.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
