/*
 * Checked exception with no message or cause; callers act on its type alone.
 */
package app.omr.error;

public class MarkerException extends Exception {
    public MarkerException() {
        super();
    }
}
