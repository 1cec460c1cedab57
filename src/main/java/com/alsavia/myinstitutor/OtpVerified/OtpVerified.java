/*
 * Short confirmation screen that waits one second and then opens Home for a login or Details
 * otherwise, passing the user id and institute id through to the next screen. Missing extras
 * default to false for "isLogin", 0 for "id" and -1 for "institute_id", and these defaults are
 * passed on unchanged.
 */
package com.alsavia.myinstitutor.OtpVerified;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.alsavia.myinstitutor.Details.Details;
import com.alsavia.myinstitutor.Home.Home;
import com.alsavia.myinstitutor.R;

public class OtpVerified extends AppCompatActivity {
    public boolean isLogin;
    public int userId, instituteId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verified);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        userId = getIntent().getIntExtra("id", 0);
        instituteId = getIntent().getIntExtra("institute_id", -1);
        // The no-argument Handler posts to the looper of the thread running onCreate, the main
        // thread here, so the Runnable runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLogin) {
                    Intent i = new Intent(OtpVerified.this, Home.class);
                    i.putExtra("id", userId);
                    i.putExtra("institute_id", instituteId);
                    // Finishing before starting the next screen removes this one from the back
                    // stack, so Back does not return to it.
                    finish();
                    startActivity(i);
                } else {
                    Intent i = new Intent(OtpVerified.this, Details.class);

                    i.putExtra("id", userId);
                    i.putExtra("institute_id", instituteId);
                    finish();
                    startActivity(i);
                }
            }
        }, 1000);
    }
}
