/*
 * Keeps signed-in screens tied to the current session, for activities that extend this class. A
 * local broadcast receiver is registered for the "task" action in onResume and removed in onPause,
 * so only the activity in the foreground reacts. On a broadcast whose "type" is 9, the carried
 * token is compared with the one stored in the "user_and_institute_id" preferences. On a mismatch,
 * logout clears that preference file and restarts at the login screen.
 */
package com.alsavia.myinstitutor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alsavia.myinstitutor.Login.Login;

public class BaseActivity extends AppCompatActivity {
    /**
     * Public so subclasses can reach it. It listens only while registered through
     * registerLocalReceiver, which onResume calls.
     */
    public BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // a type 9 broadcast triggers a check of the stored session token
            if(intent.hasExtra("type") && intent.getIntExtra("type",0)== 9){
                Intent intent1 = intent;
                // A type 9 broadcast with no token extra gives null here, and equals on null is
                // false, so that broadcast always logs out.
                String token = intent1.getStringExtra("token");
                SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
                String currentToken = preferences.getString("token","");
                // Compares against the token the broadcast carries: another session's token logs out.
                if(!currentToken.equals(token)){
                    logout(true);
                }
            }
        }
    };

    /**
     * Clears every key in the shared preference file, not only the token, so user and institute
     * ids are lost too; isExpiredUser is passed on to Login as an extra.
     */
    public void logout(boolean isExpiredUser){
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        sharedPreferences.edit().
                clear().apply();
        Intent intent1 = new Intent(BaseActivity.this, Login.class);
        intent1.putExtra("isExpiredUser",isExpiredUser);
        startActivity(intent1);
        // Finishes this activity and those below it in the same task, so back from Login cannot
        // return to a signed-in screen.
        finishAffinity();
    }

    public void registerLocalReceiver(){
        LocalBroadcastManager.getInstance(this).registerReceiver(connectivityReceiver, new IntentFilter("task"));
    }

    public void unregisterLocalReceiver(){
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the registration in onResume so the receiver is attached only between resume
        // and pause.
        unregisterLocalReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerLocalReceiver();
    }
}
