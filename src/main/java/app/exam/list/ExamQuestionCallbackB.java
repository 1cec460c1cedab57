/*
 * Passes a question-list reply to an ExamQuestionListener: a successful status yields showResults
 * with the list and whole response; a missing body, false status or failed call yields showError2,
 * with true only when the server actually replied.
 */
package app.exam.list;

import com.alsavia.myinstitutor.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestionCallbackB implements Callback<TExamQuestResponse> {

    public final ExamQuestionFetcher.ExamQuestionListener listener;

    public ExamQuestionCallbackB(ExamQuestionFetcher fetcher, ExamQuestionFetcher.ExamQuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse tExamQuestResponse = response.body();
        // The null check must come first; isStatus on a missing body would throw.
        if (tExamQuestResponse != null && tExamQuestResponse.isStatus()) {
            listener.showResults(tExamQuestResponse.gettExamQuestResults(), tExamQuestResponse);
        } else {
            listener.showError2("Something wrong", true);
        }
    }

    /**
     * No reply was read, so the flag is false and the message differs from the server-side case.
     */
    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.showError2("Connection Fail", false);
    }
}
