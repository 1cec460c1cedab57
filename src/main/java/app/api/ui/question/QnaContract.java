package app.api.ui.question;

public class QnaContract {

    /**
     * Empty marker interface; callbacks cast it to the concrete screen to reach its methods.
     */
    public interface QnaView {}
}
