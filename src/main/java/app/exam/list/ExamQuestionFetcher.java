/*
 * Issues question-list requests and hands each outcome to an ExamQuestionListener.
 * fetchExamQuestions handles the reply in an inline callback, while fetchExamsFromServer delegates
 * to ExamQuestionCallbackA; both give the same three outcomes: showResults on a successful status,
 * showError2 with true when the server replied without one, and showError2 with false when the
 * call failed. Each request builds a fresh ApiService from ApiClient's Retrofit instance and
 * returns at once, because enqueue is asynchronous.
 */
package app.exam.list;

import app.ApiClient;
import app.api.ApiService;

import com.alsavia.myinstitutor.Model.TExamQuestResponse;
import com.alsavia.myinstitutor.Model.TExamQuestResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads exam questions through ApiService.fetchPscSyneFen and reports the outcome to an
 * ExamQuestionListener on the Retrofit callback thread.
 */
public class ExamQuestionFetcher {

    /**
     * Receives every outcome; the boolean of showError2 is true when the server replied and false
     * on a transport failure.
     */
    public interface ExamQuestionListener {

        void showError2(String str, boolean z);

        void showResults(List<TExamQuestResult> list, TExamQuestResponse tExamQuestResponse);
    }

    /**
     * Forwards its four ints and the string to getAllKeralaQue in the same order; the listener is
     * final so the anonymous callback can capture it.
     */
    public void fetchExamQuestions(final ExamQuestionListener listener, int i, int i2, int i3, int i4, String str) {
        ApiClient.getClient().create(ApiService.class).getAllKeralaQue("API_KEY_PLACEHOLDER", i, i2, i3, i4, str).enqueue(new Callback<TExamQuestResponse>() {
            @Override
            public void onResponse(Call<TExamQuestResponse> call, Response<TExamQuestResponse> response) {
                TExamQuestResponse tExamQuestResponse = response.body();
                // The nested checks give a null body and a false status the same result as the
                // single combined test in ExamQuestionCallbackA.
                if (tExamQuestResponse != null) {
                    if (tExamQuestResponse.isStatus()) {
                        listener.showResults(tExamQuestResponse.gettExamQuestResults(), tExamQuestResponse);
                    } else {
                        listener.showError2("Something wrong", true);
                    }
                } else {
                    listener.showError2("Something wrong", true);
                }
            }

            @Override
            public void onFailure(Call<TExamQuestResponse> call, Throwable th) {
                listener.showError2("Connection Fail", false);
            }
        });
    }

    /** Loads the questions of a live institute exam. */
    public void fetchExamsFromServer(ExamQuestionListener listener, int examId) {
        // The exam id alone selects the questions; the outcome is handled by
        // ExamQuestionCallbackA.
        ApiClient.getClient().create(ApiService.class).getQusForExam("API_KEY_PLACEHOLDER", examId)
                .enqueue(new ExamQuestionCallbackA(this, listener));
    }
}
