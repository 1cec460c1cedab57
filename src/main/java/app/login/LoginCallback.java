/*
 * Reports the reply to an OTP request on the Login screen: a toast when the OTP was sent,
 * otherwise an error message. The listener is cast to Login for each message, so it must be a
 * Login; the LoginContract argument is not kept.
 */
package app.login;

import android.widget.Toast;

import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.Model.LoginResponse;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginCallback implements Callback<LoginResponse> {

    public final LoginContract.OtpListener listener;


    public LoginCallback(LoginContract loginContract, LoginContract.OtpListener otpListener) {
        listener = otpListener;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
        LoginResponse loginResponse = response.body();

        // Retrofit gives a null body for unsuccessful HTTP replies, and these are shown as a
        // connection failure.
        if(loginResponse != null){
            // A false status means the server refused, and its own message is shown.
            if(loginResponse.getStatus()){
                Toast.makeText(Objects.requireNonNull((Login) listener), "Otp Sent", Toast.LENGTH_SHORT).show();

            }else{
                ((Login) listener).showConnectionError(loginResponse.getMessage());
            }

        }else{
            ((Login) listener).showConnectionError("Connection failed!");
        }

    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        ((Login) listener).showConnectionError("Connection failed");
    }
}
