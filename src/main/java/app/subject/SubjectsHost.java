package app.subject;

/**
 * Holds the listener type for subject-list results.
 */
public class SubjectsHost {

    // Implemented by the screen that receives the subject list.
    public interface SubjectsListener {
    }
}
