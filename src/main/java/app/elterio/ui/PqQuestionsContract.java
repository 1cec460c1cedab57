package app.elterio.ui;

/**
 * Marker contract between the question loader and its host screen.
 */
public class PqQuestionsContract {
    // Implemented by the screen that shows the loaded questions.
    public interface QuestionsHost {
    }
}
