/*
 * Empty Listener interface typing the screen object handed to the rank list callbacks.
 */
package app.ranking;

public class RankListCallbacks {

    public interface Listener {

    }
}
