package d.g.a.c.e;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): wraps an object handed to
 * the SDK's remote side.
 */
public class b_2<T> {
    public b_2(T wrapped) {
    }
}
