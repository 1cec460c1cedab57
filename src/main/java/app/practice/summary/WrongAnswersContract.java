package app.practice.summary;

/**
 * Groups the view type used by the wrong-answers screen.
 */
public class WrongAnswersContract {
    // Implemented by the screen that shows the wrong answers
    public interface WrongAnswersView{
    }
}
