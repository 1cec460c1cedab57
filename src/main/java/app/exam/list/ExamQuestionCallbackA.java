/*
 * Routes the Retrofit result of a question-list request to an ExamQuestionListener. A non-null
 * body with status true goes to showResults with its question list; anything else becomes a
 * showError2 call whose boolean tells whether the server answered.
 */
package app.exam.list;

import com.alsavia.myinstitutor.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestionCallbackA implements Callback<TExamQuestResponse> {

    public final ExamQuestionFetcher.ExamQuestionListener listener;

    public ExamQuestionCallbackA(ExamQuestionFetcher fetcher, ExamQuestionFetcher.ExamQuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse tExamQuestResponse = response.body();
        // Retrofit gives a null body for non-2xx replies, so those and a false status share
        // "Something wrong" with true.
        if (tExamQuestResponse != null && tExamQuestResponse.isStatus()) {
            listener.showResults(tExamQuestResponse.gettExamQuestResults(), tExamQuestResponse);
        } else {
            listener.showError2("Something wrong", true);
        }
    }

    /**
     * Network or conversion failures report "Connection Fail" with false.
     */
    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.showError2("Connection Fail", false);
    }
}
