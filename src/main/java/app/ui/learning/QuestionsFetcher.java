/*
 * Requests lists of question results from the API in six ways, each with its own endpoint and set
 * of filters, and hands the reply to a QuestionsCallback. fetchPqQuestionsByTopic and
 * fetchPqQuestionsByCategory use QuestionsStatusCallback, which also requires the body's status
 * flag. The other four use QuestionsResponseCallback, which accepts any non-null body. Each method
 * builds a new ApiService and returns as soon as the call is enqueued.
 */
package app.ui.learning;

import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;

import java.util.List;

import app.ApiClient;
import app.api.ApiService;
import retrofit2.Call;

public class QuestionsFetcher {

    /**
     * showError's flag is true when the server replied without usable data and false when the
     * request itself failed.
     */
    public interface QuestionsCallback {
        void showQuestions(List<Pq_Questions_Result> results, Pq_Questions_Response response);

        void showError(String message, boolean isNetwork);
    }

    /**
     * The three ids go to getQusInstList in the order given.
     */
    public void fetchPqQuestions(QuestionsCallback view, int instituteId, int categoryId, int subjectId) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Questions_Response> call = apiService.getQusInstList("YOUR_API_KEY", instituteId, categoryId, subjectId);
        call.enqueue(new QuestionsResponseCallback(this, view));
    }

    /**
     * The ids here are strings, unlike the int ids of most other methods, and are passed through
     * unchanged along with the question type and count.
     */
    public void fetchPqQuestionsByTopic(QuestionsCallback view, String subjectId, String topicId, String publicationId, int questionType, int count) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Questions_Response> call = apiService.getQsFrPsc("YOUR_API_KEY", subjectId, topicId, publicationId, questionType, count);
        call.enqueue(new QuestionsStatusCallback(this, view));
    }

    /**
     * subWiseId is the last argument to getQsFrPscSub, after the question type.
     */
    public void fetchPqQuestionsByCategory(QuestionsCallback view, String catId, String subId, String classId, String topicId, int questionType, int subWiseId) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Questions_Response> call = apiService.getQsFrPscSub("YOUR_API_KEY", catId, subId, classId, topicId, questionType, subWiseId);
        call.enqueue(new QuestionsStatusCallback(this, view));
    }

    /**
     * difficulty is an int here but a string in fetchPqQuestionsByFilter.
     */
    public void fetchPqQuestionsByLevel(QuestionsCallback view, int catId, int subId, int topicId, int difficulty) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Questions_Response> call = apiService.getQsFrBm("YOUR_API_KEY", catId, subId, topicId, difficulty);
        call.enqueue(new QuestionsResponseCallback(this, view));
    }


    public void fetchPqQuestionsByPaper(QuestionsCallback view, int qfId, int catId, int subjectId, int topicId) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Questions_Response> call = apiService.getDalmerixQuestions("YOUR_API_KEY", qfId, catId, subjectId, topicId);
        call.enqueue(new QuestionsResponseCallback(this, view));
    }


    /**
     * set and qfId are sent between topicId and difficulty, in the order getQuestions takes them.
     */
    public void fetchPqQuestionsByFilter(QuestionsCallback view, int catId, int subId, int topicId, int set, int qfId, String difficulty) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<Pq_Questions_Response> call = apiService.getQuestions("YOUR_API_KEY", catId, subId, topicId, set, qfId, difficulty);
        call.enqueue(new QuestionsResponseCallback(this, view));
    }
}
