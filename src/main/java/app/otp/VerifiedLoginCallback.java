/*
 * Handles the reply to a verification call request: a true status re-enables code requests, while
 * a false status, a missing body or a network failure reports through onCallFailed. Unlike
 * LoginCallback it starts no countdown and changes no views.
 */
package app.otp;

import com.alsavia.myinstitutor.Model.LoginResponse;
import com.alsavia.myinstitutor.Otp.Otp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VerifiedLoginCallback implements Callback<LoginResponse> {
    public final OtpVerifier.OtpListener callback;

    /**
     * otpSender is not kept; the listener must be an Otp activity, since every branch casts it.
     */
    public VerifiedLoginCallback(OtpVerifier otpSender, OtpVerifier.OtpListener callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        if (response.body() != null) {
            LoginResponse body = response.body();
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
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        ((Otp) callback).onCallFailed("Connection failed");
    }
}
