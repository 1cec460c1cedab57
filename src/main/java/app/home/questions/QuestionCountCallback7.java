/*
 * Retrofit callback for a question-count request, passing the count or a failure to a view that
 * must be a SelectQuestionNumber, or the casts throw ClassCastException.
 */
package app.home.questions;

import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.QuestionNumberResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuestionCountCallback7 implements Callback<QuestionNumberResponse> {

    public final QuestionNumberContract.QuestionNumberView view;

    public QuestionCountCallback7(QuestionNumberContract model, QuestionNumberContract.QuestionNumberView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<QuestionNumberResponse> call, Response<QuestionNumberResponse> response) {

        QuestionNumberResponse res = response.body();
        // A reply counts only if its body is non-null and its status is true; otherwise the
        // failure reports true.
        if (res != null && res.isStatus()) {
            ((SelectQuestionNumber) view).loadQuestionNumbers(res.getCount());
        } else {
            ((SelectQuestionNumber) view).showConnectionFailure("Something wrong", true);
        }
    }

    /**
     * Errors before any reply arrives report with false.
     */
    @Override
    public void onFailure(Call<QuestionNumberResponse> call, Throwable t) {
        ((SelectQuestionNumber) view).showConnectionFailure("Something wrong", false);
    }
}
