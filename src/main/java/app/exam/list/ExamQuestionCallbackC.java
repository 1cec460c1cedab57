/*
 * Hands the outcome of a question-list call to an ExamQuestionListener. Success (a body with
 * status true) sends the question list to showResults; a failed status or a missing body sends
 * "Something wrong", and a failed call sends "Connection Fail".
 */
package app.exam.list;

import com.alsavia.myinstitutor.Model.TExamQuestResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamQuestionCallbackC implements Callback<TExamQuestResponse> {

    public final ExamQuestionFetcher.ExamQuestionListener listener;

    public ExamQuestionCallbackC(ExamQuestionFetcher fetcher, ExamQuestionFetcher.ExamQuestionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
        TExamQuestResponse tExamQuestResponse = response.body();
        // Short-circuit evaluation keeps isStatus from running on a null body, which is what
        // Retrofit returns for non-2xx replies.
        if (tExamQuestResponse != null && tExamQuestResponse.isStatus()) {
            listener.showResults(tExamQuestResponse.gettExamQuestResults(), tExamQuestResponse);
        } else {
            listener.showError2("Something wrong", true);
        }
    }

    /**
     * The false flag marks a call that got no usable reply.
     */
    @Override
    public void onFailure(Call<TExamQuestResponse> call, Throwable t) {
        listener.showError2("Connection Fail", false);
    }
}
