/*
 * Fetches past-question exams for an id and a numeric sub-level id through
 * ApiService.getPscFrLevel. It reports through PqExamCallback. The request is queued, and the
 * callback later gets the result list with the full response on success. An empty reply or a false
 * status is reported with serverError true, and a failed request with false.
 */
package app.elterio.ui;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.Pq_Exam_Response;
import com.alsavia.myinstitutor.Model.Pq_Exam_Result;

import java.util.List;

public class PqExamLoader {
    
    public interface PqExamCallback {
        void onExamsLoaded(List<Pq_Exam_Result> exams, Pq_Exam_Response response);
        void onError(String message, boolean serverError);
    }
    
    /**
     * Loads past question exams
     */
    public void loadExams(PqExamCallback callback, String id, int subId) {
        // Unlike the other loaders, the second argument is an int and is passed straight to the
        // API.
        ApiClient.getClient().create(ApiService.class)
                .getPscFrLevel("API_KEY_PLACEHOLDER", id, subId)
                .enqueue(new retrofit2.Callback<Pq_Exam_Response>() {
                    @Override
                    public void onResponse(retrofit2.Call<Pq_Exam_Response> call, retrofit2.Response<Pq_Exam_Response> response) {
                        Pq_Exam_Response res = response.body();
                        // The && stops before isStatus when the body is null, so a missing body
                        // and a false status both reach the same error branch.
                        if ((res != null) && res.isStatus()) {
                            List<Pq_Exam_Result> results = res.getPq_exam_results();
                            callback.onExamsLoaded(results, res);
                        } else {
                            callback.onError("Something wrong", true);
                        }
                    }
                    
                    @Override
                    public void onFailure(retrofit2.Call<Pq_Exam_Response> call, Throwable t) {
                        // onFailure covers network and conversion errors, so the flag is false
                        // here.
                        callback.onError("Something wrong", false);
                    }
                });
    }
}
