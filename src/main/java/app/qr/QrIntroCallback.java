/*
 * Handles the intro data for a QR topic and decides what the intro screen does next. If the status
 * is true and the code status is 0, the title and the question and video counts are filled in, or
 * the page-not-found screen opens when there is no result. Any other code status sends the user to
 * serial number entry with the same subId. A missing body or false status opens the
 * connection-fail screen in maintenance mode, and a failed request opens it in non-maintenance
 * mode.
 */
package app.qr;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.QR.QRIntro;
import com.alsavia.myinstitutor.Home.QR.QRSerialNumber;
import com.alsavia.myinstitutor.Model.QrCountModel;
import com.alsavia.myinstitutor.Model.QrIntroResponse;
import com.alsavia.myinstitutor.PageNotFound;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QrIntroCallback implements Callback<QrIntroResponse> {
    public final QrIntroContracts.QrIntroListener listener;
    public QrIntroCallback(QrIntroContracts contracts, QrIntroContracts.QrIntroListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<QrIntroResponse> call, Response<QrIntroResponse> response) {
        QrIntroResponse qrIntroResponse = response.body();
        if (qrIntroResponse != null && qrIntroResponse.isStatus()) {
            QrIntroContracts.QrIntroListener qrIntroListener = listener;
            QrCountModel result = qrIntroResponse.getResult();
            int codeStatus = qrIntroResponse.getCodeStatus();

            // The listener is always the intro screen
            QRIntro qrIntro = (QRIntro) qrIntroListener;

            // Only 0 shows the content. Any other value, such as 1, goes to the serial number
            // screen.
            if (codeStatus == 0) {
                if (result != null) {
                    // The content layout is shown only once data exists, so the screen does not
                    // show empty fields.
                    qrIntro.contentLayout.setVisibility(View.VISIBLE);

                    qrIntro.titleView.setText(result.getTitle());
                    qrIntro.qaCountView.setText(String.valueOf(result.getQusCount()));
                    qrIntro.videoCountView.setText(String.valueOf(result.getVideoCount()));
                } else {
                    qrIntro.finish();
                    qrIntro.startActivity(new Intent(qrIntro, PageNotFound.class));
                }
            } else {
                Intent intent = new Intent(qrIntro, QRSerialNumber.class);
                // The same subId is passed on, so the serial screen checks the code for this
                // topic.
                intent.putExtra("subId", qrIntro.subId);
                qrIntro.startActivity(intent);
                qrIntro.finish();
            }
            // This runs after every branch where the status is true, including the ones that have
            // already finished the activity.
            qrIntro.progressBar.setVisibility(View.GONE);
        } else {
            // A null body (which includes responses that are not successful HTTP responses) and a
            // false status are both treated as maintenance.
            Activity activity = (QRIntro) listener;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", true));
        }
    }

    @Override
    public void onFailure(Call<QrIntroResponse> call, Throwable t) {
        Activity activity = (QRIntro) listener;
        activity.finish();
        // Reaching onFailure means no response at all, so the connection-fail screen opens with
        // maintenance set to false.
        activity.startActivity(new Intent(activity, ConnectionFail.class).putExtra("isMaintenance", false));
    }
}
