package d.f.a.a.d;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's PieData under its shrunk name: the slice labels and the data set.
 */
public class e_2 {
    public final List<String> xVals;
    public final f_2 dataSet;

    public e_2(List<String> xVals, f_2 dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }
}
