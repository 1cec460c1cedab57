/*
 * Retrofit callback that passes a question-and-answer reply to a QnaView. A non-null body with a
 * true status yields onQnaLoaded with the results and the full response. A null body or false
 * status calls showConnectionFailure with true, and a failed request calls it with false.
 */
package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QnaResponseCallbackAlt implements Callback<QnAResponse> {
    public final QnaContract.QnaView listener;

    public QnaResponseCallbackAlt(QnaContract contract, QnaContract.QnaView listener) {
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
