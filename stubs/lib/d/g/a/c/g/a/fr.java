package d.g.a.c.g.a;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): a feature flag with its
 * default value.
 */
public class fr<T> {
    public final T defaultValue;

    public fr(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
