/*
 * Delivers a question-and-answer result from Retrofit to a QnaView. A non-null body with status
 * true reaches onQnaLoaded along with the full response. Otherwise showConnectionFailure runs,
 * with true when the server replied without usable data and false when the call itself failed.
 */
package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QnaResponseCallbackThird implements Callback<QnAResponse> {
    public final QnaContract.QnaView listener;

    public QnaResponseCallbackThird(QnaContract contract, QnaContract.QnaView listener) {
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
