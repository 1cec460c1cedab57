package d.g.a.c.g.a;

/**
 * Stand-in for the Google Mobile Ads SDK (not served by any registry): holds the reader of the
 * feature flags.
 */
public class mn {
    public static final mn d = new mn();

    public final Flags c = new Flags();

    /** Reads a flag: with no remote values, its default. */
    public static class Flags {
        public <T> T a(fr<T> flag) {
            return flag.defaultValue;
        }
    }
}
