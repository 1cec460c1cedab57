package app.dalmerix.note;

/**
 * Holds the marker interface for DALMERIX note screens.
 */
public class NoteListenerHolder {
    // Implemented by the screen that receives the note
    public interface NoteListener {
    }
}
