package d.g.a.c.g.a;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): the mediation adapter
 * factory handed to the SDK's remote side. There are no adapters here.
 */
public class r10 {
}
