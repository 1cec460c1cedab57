package app.qr;

import android.content.Intent;

import com.alsavia.myinstitutor.Home.QR.QRIntro;
import com.alsavia.myinstitutor.Home.QR.QRSerialNumber;
import com.alsavia.myinstitutor.Model.OtpResponse;
import com.alsavia.myinstitutor.OMR.OMRBooks.OMRBooks;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Checks an entered serial number and moves on when the server accepts it.
 */
public class SerialCallback implements d_2<OtpResponse> {
    public final SerialContracts.SerialListener listener;

    public SerialCallback(SerialContracts contracts, SerialContracts.SerialListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(b_2<OtpResponse> call, x<OtpResponse> response) {
        OtpResponse otpResponse = response.b;
        if (otpResponse != null && otpResponse.getStatus()) {
            // The listener is always the serial number screen
            QRSerialNumber qrSerialNumber = (QRSerialNumber) listener;
            Intent intent = new Intent(qrSerialNumber,
                    qrSerialNumber.isPhysical ? OMRBooks.class : QRIntro.class);
            intent.putExtra("subId", qrSerialNumber.subId);
            qrSerialNumber.startActivity(intent);
            qrSerialNumber.finish();
        } else if (otpResponse != null) {
            SerialContracts.SerialListener listener = this.listener;
            // A server rejection shows the server's own message; the false flag marks it as not a
            // connection problem.
            String message = otpResponse.getMessage();
            ((QRSerialNumber) listener).showMessage(message, false);
        } else {
            ((QRSerialNumber) listener).showMessage("Something wrong", true);
        }
    }

    @Override
    public void b(b_2<OtpResponse> call, Throwable t) {
        ((QRSerialNumber) listener).showMessage("Something wrong", true);
    }
}
