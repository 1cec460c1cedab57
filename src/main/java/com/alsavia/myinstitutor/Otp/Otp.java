/*
 * Screen for entering a one-time code sent to the number passed in the "phone" extra; codes go to
 * OtpVerifier, which answers through the OtpListener callbacks. The flag otpRequestAllowed gates
 * every request: each action sets it false before calling the verifier, and onCallFailed and
 * onWrongOtp set it back to true. A 60-second countdown shows the seconds left and reveals the
 * resend link when it ends.
 */
package com.alsavia.myinstitutor.Otp;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.mukesh.OtpView;
import com.alsavia.myinstitutor.R;

import app.otp.OtpVerifier;
import app.otp.VerifyNumberDialog;

public class Otp extends AppCompatActivity implements OtpVerifier.OtpListener {
    public TextView timerText, resendText;
    public OtpView otpView;
    public OtpVerifier presenter;
    public boolean otpRequestAllowed = true;
    public String phoneNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);
        phoneNumber = getIntent().getStringExtra("phone");
        presenter = new OtpVerifier();

        otpView = findViewById(R.id.otp_view);

        // FLAG_SECURE blocks screenshots and hides the window content in the recent-apps view
        // while the code is on screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        timerText = findViewById(R.id.textview_timer);

        resendText = findViewById(R.id.text_resend);
        // Runs 60000 ms and ticks every 1000 ms; a tick with 59999 ms left shows " 59", since
        // integer division drops the fraction.
        CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                timerText.setText(" " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                timerText.setText("Expired");
                resendText.setVisibility(View.VISIBLE);
            }

        };
        countDownTimer.start();

        // Fires once the code field is full; the flag stops a second request, for example from the
        // verify button, while the first is still pending.
        otpView.setOtpCompletionListener(otp -> {
            if (otpRequestAllowed) {
                otpRequestAllowed = false;
                presenter.verifyOtp(this, otp, phoneNumber);
            }
        });

    }

    @Override
    public void onCallFailed(String error) {
        // Re-enables requests so the user can retry after a failed call.
        otpRequestAllowed = true;
        Toast.makeText(this, "Call request failed", Toast.LENGTH_SHORT).show();
    }


    @Override
    public void onWrongOtp(String error) {
        // Re-enables requests so a corrected code can be submitted.
        otpRequestAllowed = true;
        Toast.makeText(this, "wrong OTP", Toast.LENGTH_SHORT).show();
    }

    public void onClickVerified(View view) {
        if (otpRequestAllowed) {
            otpRequestAllowed = false;
            presenter.verifyOtp(this, otpView.getText().toString(), phoneNumber);
        }
    }

    public void onOTPCallClick(View view) {
        // Opens the call dialog only when no request is pending; unlike the other actions, this
        // one leaves the flag unchanged.
        if (otpRequestAllowed) new VerifyNumberDialog(this, phoneNumber, this).show();
    }

    /**
     * Asks the verifier to send a new code through callLogin. This method does not check the
     * timer, so any view wired to it can trigger a resend whenever no request is pending.
     */
    public void onResendClick(View view) {
        if (otpRequestAllowed) {
            otpRequestAllowed = false;
            presenter.callLogin(phoneNumber, this);
        }
    }
}
