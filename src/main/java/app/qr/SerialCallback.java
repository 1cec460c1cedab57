/*
 * Handles the reply after a serial number is submitted for a QR topic. A true status opens either
 * the OMR books screen or the intro screen, depending on the serial screen's isPhysical flag, and
 * passes the same subId. A false status shows the server's message with false. A missing body or a
 * failed request shows "Something wrong" with true.
 */
package app.qr;

import android.content.Intent;

import com.alsavia.myinstitutor.Home.QR.QRIntro;
import com.alsavia.myinstitutor.Home.QR.QRSerialNumber;
import com.alsavia.myinstitutor.Model.OtpResponse;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBooks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SerialCallback implements Callback<OtpResponse> {
    public final SerialContracts.SerialListener listener;

    public SerialCallback(SerialContracts contracts, SerialContracts.SerialListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
        OtpResponse otpResponse = response.body();
        if (otpResponse != null && otpResponse.getStatus()) {
            // The listener is always the serial number screen
            QRSerialNumber qrSerialNumber = (QRSerialNumber) listener;
            // For example, if isPhysical is true the OMR books screen opens, and otherwise the
            // intro screen opens. Both screens get the subId.
            Intent intent = new Intent(qrSerialNumber,
                    qrSerialNumber.isPhysical ? OMRBooks.class : QRIntro.class);
            intent.putExtra("subId", qrSerialNumber.subId);
            qrSerialNumber.startActivity(intent);
            // Finishing here means that after a successful check, going back does not return to
            // serial entry.
            qrSerialNumber.finish();
        } else if (otpResponse != null) {
            SerialContracts.SerialListener listener = this.listener;
            // The server's own message is shown, so the wording of the failure comes from the
            // response.
            String message = otpResponse.getMessage();
            ((QRSerialNumber) listener).showMessage(message, false);
        } else {
            ((QRSerialNumber) listener).showMessage("Something wrong", true);
        }
    }

    @Override
    public void onFailure(Call<OtpResponse> call, Throwable t) {
        ((QRSerialNumber) listener).showMessage("Something wrong", true);
    }
}
