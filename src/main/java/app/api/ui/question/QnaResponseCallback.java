/*
 * Retrofit callback for a question-and-answer request that hands the outcome to a QnaView. A
 * non-null body whose status is true delivers its result list together with the whole response. A
 * null body or a false status reports a failure flagged true, and a transport failure reports one
 * flagged false.
 */
package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QnaResponseCallback implements Callback<QnAResponse> {

    public final QnaContract.QnaView listener;

    public QnaResponseCallback(QnaContract contract, QnaContract.QnaView listener) {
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
