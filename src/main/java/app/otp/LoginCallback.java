package app.otp;

import android.view.View;

import com.alsavia.myinstitutor.Model.LoginResponse;
import com.alsavia.myinstitutor.Otp.Otp;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Handles the reply to a code request; on success it allows entry and starts a 60-second countdown
 * at one-second ticks.
 */
public class LoginCallback implements d_2<LoginResponse> {
    public final OtpVerifier.OtpListener callback;

    public LoginCallback(OtpVerifier otpVerifier, OtpVerifier.OtpListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<LoginResponse> call, x<LoginResponse> response) {
        LoginResponse body = response.b;
        if (body != null) {
            if (body.getStatus()) {
                ((Otp) callback).otpRequestAllowed = true;
                ((Otp) callback).resendText.setVisibility(View.GONE);
                new OtpCountdownTimer((Otp) callback, 60000, 1000).start();
            } else {
                ((Otp) callback).onWrongOtp(body.getMessage());
            }
        } else {
            ((Otp) callback).onWrongOtp("Connection failed");
        }
    }

    @Override
    public void b(b_2<LoginResponse> call, Throwable t) {
        ((Otp) callback).onWrongOtp("Connection failed");
    }
}
