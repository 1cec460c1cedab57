package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Sends QnA results to QnaView only when the body is present and its status is true.
 */
public class QnaResponseCallbackSecond implements d_2<QnAResponse> {
    public final QnaContract.QnaView listener;

    public QnaResponseCallbackSecond(QnaContract contract, QnaContract.QnaView listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<QnAResponse> call, x<QnAResponse> response) {
        QnAResponse qnAResponse = response.b;
        if (qnAResponse != null && qnAResponse.getStatus()) {
            listener.onQnaLoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            // true flags a reply that arrived but was unusable.
            listener.showConnectionFailure("Something wrong", true);
        }
    }

    @Override
    public void b(b_2<QnAResponse> call, Throwable t) {
        // false flags a call that failed without a reply.
        listener.showConnectionFailure("Something wrong", false);
    }
}
