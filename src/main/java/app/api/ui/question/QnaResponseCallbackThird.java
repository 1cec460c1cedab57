package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Sends QnA results to QnaView; a missing body or a false status becomes an error.
 */
public class QnaResponseCallbackThird implements d_2<QnAResponse> {
    public final QnaContract.QnaView listener;

    public QnaResponseCallbackThird(QnaContract contract, QnaContract.QnaView listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<QnAResponse> call, x<QnAResponse> response) {
        QnAResponse qnAResponse = response.b;
        if (qnAResponse != null && qnAResponse.getStatus()) {
            listener.onQnaLoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            // true means the server answered but the body was unusable.
            listener.showConnectionFailure("Something wrong", true);
        }
    }

    @Override
    public void b(b_2<QnAResponse> call, Throwable t) {
        // false means the request failed before any reply arrived.
        listener.showConnectionFailure("Something wrong", false);
    }
}
