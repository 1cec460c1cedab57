/*
 * Fetches one page of past questions for an id, year and exam through ApiService.getQsFrPsc. It
 * reports through PqQuestionsCallback. perPage and offset are forwarded unchanged, so the caller
 * must work out the offset for the next page. On success the callback receives the result list and
 * the full response. An empty reply or a false status gives serverError true, and a failed request
 * gives false.
 */
package app.elterio.ui;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;

import java.util.List;

public class PqQuestionsLoader {
    
    public interface PqQuestionsCallback {
        void onQuestionsLoaded(List<Pq_Questions_Result> questions, Pq_Questions_Response response);
        void onError(String message, boolean serverError);
    }
    
    /**
     * Loads past questions
     */
    public void loadQuestions(PqQuestionsCallback callback, 
                             String id, String year, String exam, 
                             int perPage, int offset) {
        // The call is queued, so loadQuestions returns at once and the callback fires later on the
        // main thread.
        ApiClient.getClient().create(ApiService.class)
                .getQsFrPsc("API_KEY_PLACEHOLDER", id, year, exam, perPage, offset)
                .enqueue(new retrofit2.Callback<Pq_Questions_Response>() {
                    @Override
                    public void onResponse(retrofit2.Call<Pq_Questions_Response> call, retrofit2.Response<Pq_Questions_Response> response) {
                        // Retrofit gives a null body for non-2xx codes, so those responses take
                        // the outer else branch.
                        Pq_Questions_Response res = response.body();
                        if (res != null) {
                            if (res.isStatus()) {
                                List<Pq_Questions_Result> results = res.getPq_questions_results();
                                callback.onQuestionsLoaded(results, res);
                            } else {
                                // A reply that parsed but carried a false status is treated the
                                // same as a missing body.
                                callback.onError("Something wrong", true);
                            }
                        } else {
                            callback.onError("Something wrong", true);
                        }
                    }
                    
                    @Override
                    public void onFailure(retrofit2.Call<Pq_Questions_Response> call, Throwable t) {
                        // onFailure covers network and conversion errors, hence serverError false.
                        callback.onError("Something wrong", false);
                    }
                });
    }
}
