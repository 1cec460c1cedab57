/*
 * Forwards a question response to the waiting callback only when the body's status flag is true. A
 * body with a false flag and a null body both give showError with true, so the caller sees the
 * same error for either. A transport failure gives showError with false.
 */
package app.ui.learning;

import com.alsavia.myinstitutor.Model.Pq_Questions_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A response is accepted only if its status flag is set; a null body is reported to the caller
 * as an error.
 */
public class QuestionsStatusCallback implements Callback<Pq_Questions_Response> {
    public final QuestionsFetcher.QuestionsCallback callback;

    /**
     * Only callback is kept; the fetcher is ignored.
     */
    public QuestionsStatusCallback(QuestionsFetcher fetcher, QuestionsFetcher.QuestionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        Pq_Questions_Response statusResponse = response.body();
        if (statusResponse != null) {
            // The result list is forwarded only when the server's status flag is true.
            if (statusResponse.isStatus()) {
                callback.showQuestions(statusResponse.getPq_questions_results(), statusResponse);
            } else {
                callback.showError("Something wrong", true);
            }
        } else {
            callback.showError("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        callback.showError("Something wrong", false);
    }
}
