package app.elterio.ui;

import app.ApiClient;
import app.api.ApiService;

/**
 * Marker contract between the question loader and its host screen.
 */
public class PqQuestionsContract {
    // Implemented by the screen that shows the loaded questions.
    public interface QuestionsHost {
    }

    /** Loads one page of a subject's questions of an exam, year and district. */
    public void fetchPreviousQuestions(QuestionsHost host, String examId, String yearId, String districtId, String subId,
                                       int page, int userId) {
        ApiClient.getClient().create(ApiService.class)
                .getQsFrPscSub("API_KEY_PLACEHOLDER", examId, yearId, districtId, subId, page, userId)
                .enqueue(new PqQuestionsCallback(this, host));
    }
}
