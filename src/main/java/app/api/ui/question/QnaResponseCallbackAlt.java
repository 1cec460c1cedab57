package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Passes a QnA reply on to QnaView; a null body or a false status is reported as an error.
 */
public class QnaResponseCallbackAlt implements d_2<QnAResponse> {
    public final QnaContract.QnaView listener;

    public QnaResponseCallbackAlt(QnaContract contract, QnaContract.QnaView listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<QnAResponse> call, x<QnAResponse> response) {
        QnAResponse qnAResponse = response.b;
        if (qnAResponse != null && qnAResponse.getStatus()) {
            listener.onQnaLoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            // true means the reply arrived but was rejected.
            listener.showConnectionFailure("Something wrong", true);
        }
    }

    @Override
    public void b(b_2<QnAResponse> call, Throwable t) {
        // false marks a transport failure with no reply.
        listener.showConnectionFailure("Something wrong", false);
    }
}
