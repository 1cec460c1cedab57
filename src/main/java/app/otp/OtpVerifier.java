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

import p.b_2;
import p.d_2;
import p.x;

/**
 * Verifies a one-time code by server call; the listener must be an Otp activity, since every
 * branch casts it to Otp.
 */
public class OtpVerifier {
    public void verifyOtp(OtpListener listener, String name, String phoneNumber) {
        ApiClient.getClient()
                .b(ApiService.class)
                .verifyOtp("YOUR_API_KEY", name, phoneNumber,1)
                .q(new d_2<OtpResponse>() {
                    @Override
                    public void a(b_2<OtpResponse> call, x<OtpResponse> response) {
                        OtpResponse body = response.b;
                        // A reply with no body is reported the same way as a network failure.
                        if (body == null) {
                            ((Otp) listener).onWrongOtp("Connection Fail");
                            return;
                        }
                            if (body.getStatus()) {
                                // Only a login action stores the session token; other successful
                                // actions store just the user and institute ids.
                                boolean isLogin = body.getAction().equalsIgnoreCase("login");
                                Otp otp = (Otp) listener;
                                Objects.requireNonNull(otp);
                                int id = body.getId();
                                int instituteId = body.getInstitute_id();
                                SharedPreferences.Editor editor = otp.getSharedPreferences("user_and_institute_id", 0).edit();
                                editor.putInt("user_id", id);
                                editor.putInt("institute_id", instituteId);
                                if (isLogin) {
                                    editor.putString("token", body.getToken());
                                }
                                // Ids are written before the token upload and the next screen
                                // start, so both can read them from preferences.
                                editor.apply();
                                FirebaseMessaging.getInstance().getToken().b(new FcmTokenCallback(otp, id));
                                Intent intent = new Intent(otp, OtpVerified.class);
                                intent.putExtra("isLogin", isLogin);
                                intent.putExtra("id", body.getId());
                                intent.putExtra("institute_id", body.getInstitute_id());
                                otp.startActivity(intent);
                                // Finishing the Otp screen means the back button cannot return to
                                // code entry.
                                otp.finish();
                            } else {
                                ((Otp) listener).onWrongOtp(body.getMessage());
                            }
                    }

                    @Override
                    public void b(b_2<OtpResponse> call, Throwable t) {
                        ((Otp) listener).onWrongOtp("Connection Fail");
                    }
                });
    }

    public interface OtpListener {
    }
}
