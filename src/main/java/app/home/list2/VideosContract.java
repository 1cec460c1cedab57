/*
 * Holds the VideosListener marker interface, which declares no methods.
 */
package app.home.list2;

public class VideosContract {
    public interface VideosListener {
    }
}
