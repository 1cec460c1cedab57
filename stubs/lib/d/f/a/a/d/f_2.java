package d.f.a.a.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieDataSet under its shrunk name: the entries, the slice colours
 * (a_4; R = addColor), slice space (S), selection shift (n) and the two drawing flags (g, e).
 */
public class f_2 {
    public final List<d_2> entries;
    public final String label;
    public List<Integer> a_4 = new ArrayList<>();
    public float sliceSpace;
    public float n;
    public boolean g = true;
    public boolean e;

    public f_2(List<d_2> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void R(int color) {
        a_4.add(color);
    }

    public void S(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }
}
