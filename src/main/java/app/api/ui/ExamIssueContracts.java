package app.api.ui;

import app.ApiClient;
import app.api.ApiService;

/**
 * Holds the view contract for exam issue reporting, which has no methods, and sends the report.
 */
public class ExamIssueContracts {
    public interface ExamIssueView {
    }

    /** Posts the user's description of an issue with one item (con_id of the given type). */
    public void reportQuestionIssue(int userId, int type, int conId, String description, ExamIssueView view) {
        ApiClient.getClient().create(ApiService.class).reportIssue("YOUR_API_KEY", userId, type, conId, description)
                .enqueue(new ExamIssueCallback(this, view));
    }
}
