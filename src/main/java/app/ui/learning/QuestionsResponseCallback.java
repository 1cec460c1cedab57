/*
 * Passes a question response to the waiting callback without checking any status flag. Any
 * non-null body goes to showQuestions along with its result list. A null body becomes showError
 * with true, and a failed request becomes showError with false.
 */
package app.ui.learning;

import com.alsavia.myinstitutor.Model.Pq_Questions_Response;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionsResponseCallback implements Callback<Pq_Questions_Response> {
    public final QuestionsFetcher.QuestionsCallback callback;

    /**
     * The fetcher argument is not stored; only callback is kept.
     */
    public QuestionsResponseCallback(QuestionsFetcher fetcher, QuestionsFetcher.QuestionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Pq_Questions_Response> call, Response<Pq_Questions_Response> response) {
        Pq_Questions_Response questionsResponse = response.body();
        if (questionsResponse != null) {
            callback.showQuestions(questionsResponse.getPq_questions_results(), questionsResponse);
        } else {
            callback.showError("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<Pq_Questions_Response> call, Throwable t) {
        callback.showError("Something wrong", false);
    }
}
