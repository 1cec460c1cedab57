package app.home.questions;

public class QuestionNumberContract {

    /**
     * Empty marker interface; callbacks cast it to SelectQuestionNumber to reach its methods.
     */
    public interface QuestionNumberView {}
}
