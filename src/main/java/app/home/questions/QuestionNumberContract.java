package app.home.questions;

public class QuestionNumberContract {

    /**
     * What the count callbacks report to SelectQuestionNumber.
     */
    public interface QuestionNumberView {
        void loadQuestionNumbers(int numberOfQuestions);

        void showConnectionFailure(String error, boolean isMaintenance);
    }
}
