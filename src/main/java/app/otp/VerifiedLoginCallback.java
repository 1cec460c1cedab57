package app.otp;

import com.alsavia.myinstitutor.Model.LoginResponse;
import com.alsavia.myinstitutor.Otp.Otp;

import p.b_2;
import p.d_2;
import p.x;

/**
 * Handles the reply to a verification call request; failures go to onCallFailed instead of
 * onWrongOtp.
 */
public class VerifiedLoginCallback implements d_2<LoginResponse> {
    public final OtpVerifier.OtpListener callback;

    public VerifiedLoginCallback(OtpVerifier otpSender, OtpVerifier.OtpListener callback) {
        this.callback = callback;
    }

    @Override
    public void a(b_2<LoginResponse> call, x<LoginResponse> response) {
        // A missing body counts as a connection failure, just like a thrown error.
        if (response.b != null) {
            LoginResponse body = response.b;
            if (body.getStatus()) {
                ((Otp) callback).otpRequestAllowed = true;
            } else {
                ((Otp) callback).onCallFailed(body.getMessage());
            }
        } else {
            ((Otp) callback).onCallFailed("Connection failed");
        }
    }

    @Override
    public void b(b_2<LoginResponse> call, Throwable t) {
        ((Otp) callback).onCallFailed("Connection failed");
    }
}
