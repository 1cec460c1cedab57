package d.g.a.c.g.a;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the start listener that the
 * settings manager hands to the SDK's remote side.
 */
public class aq {
    public aq(bq manager) {
    }
}
