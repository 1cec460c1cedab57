package d.f.a.a.d;

/**
 * Stand-in for MPAndroidChart's Entry under its shrunk name: a value and its x index.
 */
public class d_2 {
    public final float value;
    public final int xIndex;

    public d_2(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }
}
