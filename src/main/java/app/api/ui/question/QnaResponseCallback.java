package app.api.ui.question;

import com.alsavia.myinstitutor.Model.QnAResponse;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Passes a QnA reply on to QnaView, treating a null body or a false status as an error.
 */
public class QnaResponseCallback implements d_2<QnAResponse> {

    public final QnaContract.QnaView listener;

    public QnaResponseCallback(QnaContract contract, QnaContract.QnaView listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<QnAResponse> call, x<QnAResponse> response) {
        QnAResponse qnAResponse = response.b;
        if (qnAResponse != null && qnAResponse.getStatus()) {
            listener.onQnaLoaded(qnAResponse.getQnAResults(), qnAResponse);
        } else {
            // true marks a server reply that was unusable, as opposed to a transport failure.
            listener.showConnectionFailure("Something wrong", true);
        }
    }

    @Override
    public void b(b_2<QnAResponse> call, Throwable t) {
        // false means no reply was received at all.
        listener.showConnectionFailure("Something wrong", false);
    }
}
