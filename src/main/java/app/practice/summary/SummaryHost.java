package app.practice.summary;

/**
 * Presenter type of the unanswered-questions screen; the screen reports load failures through
 * UnAnsweredView.
 */
public class SummaryHost {
    public interface UnAnsweredView {
        /**
         * isMaintenance is true for a rejected reply and false for a network failure.
         */
        void showConnectionFail(String errorMsg, boolean isMaintenance);
    }
}
