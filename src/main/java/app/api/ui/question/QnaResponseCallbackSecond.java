/*
 * Routes a question-and-answer reply from Retrofit to a QnaView. A body that is present and has
 * status true is delivered through onQnaLoaded with its results and the response itself. A missing
 * body or false status reports failure flagged true, and a network failure reports failure flagged
 * false.
 */
package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QnaResponseCallbackSecond implements Callback<QnAResponse> {
    public final QnaContract.QnaView listener;

    public QnaResponseCallbackSecond(QnaContract contract, QnaContract.QnaView listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<QnAResponse> call, Response<QnAResponse> response) {
        QnAResponse qnAResponse = response.body();
        if (qnAResponse != null && qnAResponse.getStatus()) {
            listener.onQnaLoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            listener.showConnectionFailure("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<QnAResponse> call, Throwable t) {
        listener.showConnectionFailure("Something wrong", false);
    }
}
