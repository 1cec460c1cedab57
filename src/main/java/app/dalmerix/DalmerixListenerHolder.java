package app.dalmerix;

/**
 * Holds the marker interface for DALMERIX result screens.
 */
public class DalmerixListenerHolder {

    // Implemented by the screen that receives the DALMERIX results
    public interface DalmerixListener {
    }

}
