/*
 * Handles the reply to a request for a new code. On success it re-enables code requests, hides the
 * resend link and starts a 60-second countdown that ticks each second. A false status passes the
 * server's message to onWrongOtp, and a missing body or a network failure passes a fixed
 * connection message.
 */
package app.otp;

import android.view.View;

import com.alsavia.myinstitutor.Model.LoginResponse;
import com.alsavia.myinstitutor.Otp.Otp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginResponse> {
    public final OtpVerifier.OtpListener callback;

    /**
     * otpVerifier is not kept; the listener must be an Otp activity, since every branch casts it.
     */
    public LoginCallback(OtpVerifier otpVerifier, OtpVerifier.OtpListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse body = response.body();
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
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        ((Otp) callback).onWrongOtp("Connection failed");
    }
}
