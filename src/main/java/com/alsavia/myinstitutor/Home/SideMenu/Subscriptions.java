/*
 * Opens the subscriptions layout as a secure window and logs the stored user and institute ids at
 * error level; it makes no request and binds no data.
 */
package com.alsavia.myinstitutor.Home.SideMenu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class Subscriptions extends BaseActivity {

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);

        int userId = sharedPreferences.getInt("user_id", 0);
        int instituteId = sharedPreferences.getInt("institute_id", 0);
        // Both ids default to 0 when absent, so a 0 in this log means the key was either missing
        // or stored as 0.
        Log.e("TAG", "onCreate: shared in profile: " +userId +"  institute_id: " +instituteId);

    }
}
