package d.g.a.d;

/**
 * Stand-in for the YouTube Android Player API's argument checks (shrunk name): b = checkNotEmpty.
 */
public final class a {
    private a() {
    }

    public static String b(String value, Object message) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return value;
    }
}
