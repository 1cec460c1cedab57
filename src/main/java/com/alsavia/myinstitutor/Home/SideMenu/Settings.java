/*
 * Shows the app version and a logout action. The logout row opens a confirmation dialog, and only
 * its positive button acts. It clears every key in the user_and_institute_id preferences file,
 * starts Login and finishes all activities in this task's affinity, so the back stack cannot
 * return to signed-in screens. Cancel dismisses the dialog and changes nothing.
 */
package com.alsavia.myinstitutor.Home.SideMenu;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Login.Login;
import com.alsavia.myinstitutor.R;

public class Settings extends BaseActivity {

    /**
     * MODE_PRIVATE equals 0, the literal the other screens pass when opening the same preferences
     * file.
     */
    public static final int PREFS_MODE = Context.MODE_PRIVATE;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        TextView version = (TextView) findViewById(R.id.version);
        version.setText("2.22");

        LinearLayout logoutLyt = (LinearLayout) findViewById(R.id.logoutLyt);
        logoutLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Settings.this);
                alertDialogBuilder.setTitle("Logout");
                // The app name is read from resources so the dialog message follows the app_name
                // string.
                final String myAppName = Settings.this.getResources().getString(R.string.app_name);
                alertDialogBuilder
                        .setMessage("Do you want to logout from " + myAppName + "?")
                        .setPositiveButton("Logout", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                final Activity context = Settings.this;

                                SharedPreferences app_preferences = context
                                        .getSharedPreferences("user_and_institute_id", PREFS_MODE);
                                SharedPreferences.Editor editor = app_preferences.edit();
                                // clear removes every stored value, including user_id,
                                // institute_id, payment_status and ad_status, so later reads fall
                                // back to their default of 0. apply writes to disk asynchronously.
                                editor.clear();
                                editor.apply();

                                Intent setIntent = new Intent(context, Login.class);
                                // Login starts before finishAffinity, so a new activity exists
                                // when the current ones close. finishAffinity finishes this
                                // activity and those below it in the task that share its affinity.
                                context.startActivity(setIntent);
                                context.finishAffinity();
                            }
                        })
                        .setNegativeButton("Cancel", null)
                        .create()
                        .show();
            }
        });

    }
}
