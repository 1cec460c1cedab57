/*
 * Login screen that takes a phone number, queues an OTP request for it through the API service and
 * moves on to the OTP screen, carrying the number with it. The input is numeric and the window is
 * marked secure. An expired-user dialog appears when the launching intent asks for it. Failures
 * reported back through the OtpListener interface show up as a toast.
 */
package com.alsavia.myinstitutor.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Otp.Otp;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.api.ui.ExpiredUserDialog;
import app.login.LoginCallback;
import app.login.LoginContract;

import java.util.Objects;

public class Login extends AppCompatActivity implements LoginContract.OtpListener {

    public EditText mobileInput;
    public String phoneNumber;

    /**
     * Handed to LoginCallback together with this activity, so the callback can report back through
     * the OtpListener methods.
     */
    public LoginContract loginPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login);
        mobileInput = findViewById(R.id.mobile);
        mobileInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);

        // <----- Screen Capture prevention code ---------->
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // <----- Screen Capture prevention code ---------->
        loginPresenter = new LoginContract();

        // hasExtra plus a false default means the dialog shows only when the extra exists and is
        // true.
        if (getIntent().hasExtra("isExpiredUser") && getIntent().getBooleanExtra("isExpiredUser", false))
            new ExpiredUserDialog(this).show();
    }

    public void onClickLogin(View view) {
        phoneNumber = mobileInput.getText().toString();

        // Only the length is checked: 9876543210 passes, while 9 or 11 characters show the toast.
        if (phoneNumber.length() == 10) {
            // Request an OTP for the entered number
            Objects.requireNonNull(loginPresenter);
            ApiClient.getClient().create(ApiService.class).sendOTP("API_KEY_PLACEHOLDER", phoneNumber)
                    .enqueue(new LoginCallback(loginPresenter, this));
            // The OTP screen starts as soon as the request is queued, without waiting for the
            // callback; the number travels as the extra "phone".
            Intent intent = new Intent(this, Otp.class);
            intent.putExtra("phone", phoneNumber);
            finish();
            startActivity(intent);
        } else {
            Toast toast = Toast.makeText(this, "Invalid Phone Number", Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public void showConnectionError(String errorMsg) {
        Toast toast = Toast.makeText(this, "Connection failed", Toast.LENGTH_SHORT);
        toast.show();
    }
}
