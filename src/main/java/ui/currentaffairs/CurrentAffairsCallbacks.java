/*
 * Holds an empty marker interface that the response callback casts to its activity.
 */
package ui.currentaffairs;

public class CurrentAffairsCallbacks {
    public interface Listener {

    }

}
