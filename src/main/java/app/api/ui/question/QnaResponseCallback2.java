package app.api.ui.question;

import com.alsavia.myinstitutor.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.myinstitutor.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for a question-and-answer fetch; it forwards the result to the view, which
 * must be a QuestionAnswer_4 instance or the casts below throw ClassCastException.
 */
public class QnaResponseCallback2 implements Callback<QnAResponse> {

    public final QnaContract.QnaView view;

    public QnaResponseCallback2(QnaContract model, QnaContract.QnaView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        QnAResponse qnAResponse = response.body();
        // A null body (for example a non-2xx response) or a false status is reported as a failure
        // with true; transport errors in onFailure pass false instead.
        if (qnAResponse != null && qnAResponse.getStatus()) {
            ((QuestionAnswer_4) view).onQnaLoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            ((QuestionAnswer_4) view).showConnectionFailure("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        ((QuestionAnswer_4) view).showConnectionFailure("Something wrong", false);
    }
}
