package app.elterio.ui;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;

import java.util.List;

/**
 * Fetches one page of past questions for an id, year and exam.
 */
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
        ApiClient.getClient().b(ApiService.class)
                .fetchPqQuestions("API_KEY_PLACEHOLDER", id, year, exam, perPage, offset)
                .q(new p.d_2<Pq_Questions_Response>() {
                    @Override
                    public void a(p.b_2<Pq_Questions_Response> call, p.x<Pq_Questions_Response> response) {
                        Pq_Questions_Response res = response.b;
                        // Unlike the districts loader, a null body here is reported as a server
                        // error, so the callback always fires.
                        if (res != null) {
                            if (res.isStatus()) {
                                List<Pq_Questions_Result> results = res.getPq_questions_results();
                                callback.onQuestionsLoaded(results, res);
                            } else {
                                callback.onError("Something wrong", true);
                            }
                        } else {
                            callback.onError("Something wrong", true);
                        }
                    }
                    
                    @Override
                    public void b(p.b_2<Pq_Questions_Response> call, Throwable t) {
                        // Transport or parse failure, flagged false to tell it apart from a server
                        // refusal.
                        callback.onError("Something wrong", false);
                    }
                });
    }
}
