/*
 * Talks to the server for the code screen. verifyOtp sends the name and number and, on success,
 * saves the user's ids, starts token registration and hands off to the verified screen; callLogin
 * asks for a new code. Every reply goes back to the listener, which each path casts to the Otp
 * activity, so only that activity can be passed.
 */
package app.otp;

import android.content.Intent;
import android.content.SharedPreferences;

import app.ApiClient;
import app.api.ApiService;

import com.google.firebase.messaging.FirebaseMessaging;
import com.alsavia.myinstitutor.Model.OtpResponse;
import com.alsavia.myinstitutor.Otp.Otp;
import com.alsavia.myinstitutor.OtpVerified.OtpVerified;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtpVerifier {
    public void verifyOtp(OtpListener listener, String name, String phoneNumber) {
        ApiClient.getClient()
                .create(ApiService.class)
                .verifyOtp("YOUR_API_KEY", name, phoneNumber,1)
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        OtpResponse body = response.body();
                        // Retrofit leaves the body null for non-success HTTP replies too, so those
                        // also report a connection failure.
                        if (body == null) {
                            ((Otp) listener).onWrongOtp("Connection Fail");
                            return;
                        }
                            if (body.getStatus()) {
                                // Only an action equal to login, ignoring case, sets isLogin; any
                                // other action leaves it false.
                                boolean isLogin = body.getAction().equalsIgnoreCase("login");
                                Otp otp = (Otp) listener;
                                Objects.requireNonNull(otp);
                                int id = body.getId();
                                int instituteId = body.getInstitute_id();
                                // Mode 0 is MODE_PRIVATE; this is the same preferences file the
                                // home menu reads the payment flag from.
                                SharedPreferences.Editor editor = otp.getSharedPreferences("user_and_institute_id", 0).edit();
                                editor.putInt("user_id", id);
                                editor.putInt("institute_id", instituteId);
                                // The token is saved only for a login, so otherwise any token
                                // stored before stays in place.
                                if (isLogin) {
                                    editor.putString("token", body.getToken());
                                }
                                // apply writes to disk in the background, but the new values are
                                // visible in memory at once, so the next screen can read them.
                                editor.apply();
                                // The token arrives asynchronously and is uploaded for this id,
                                // possibly after this activity has finished.
                                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback(otp, id));
                                Intent intent = new Intent(otp, OtpVerified.class);
                                intent.putExtra("isLogin", isLogin);
                                intent.putExtra("id", body.getId());
                                intent.putExtra("institute_id", body.getInstitute_id());
                                otp.startActivity(intent);
                                // Finishing removes the code screen so that back does not return
                                // to it.
                                otp.finish();
                            } else {
                                ((Otp) listener).onWrongOtp(body.getMessage());
                            }
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        ((Otp) listener).onWrongOtp("Connection Fail");
                    }
                });
    }

    /**
     * Asks for a new code for the number; LoginCallback restarts the countdown when it is sent.
     */
    public void callLogin(String phoneNumber, OtpListener listener) {
        ApiClient.getClient()
                .create(ApiService.class)
                .put_otp1("YOUR_API_KEY", phoneNumber)
                .enqueue(new LoginCallback(this, listener));
    }

    /**
     * onWrongOtp gets errors from code requests and verification; onCallFailed gets those from
     * verification call requests.
     */
    public interface OtpListener {
        void onCallFailed(String error);

        void onWrongOtp(String error);
    }
}
