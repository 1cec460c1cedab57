/*
 * Error screen that also inherits the session-token receiver from BaseActivity. It shows a
 * maintenance message when the "isMaintenance" extra is true, and otherwise keeps the layout's
 * default text.
 */
package com.alsavia.myinstitutor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

public class ConnectionFail extends BaseActivity {

    @Override
    public void onBackPressed() {
        // System back closes this and every activity below it in the task, while the on-screen
        // back button finishes only this one.
        finishAffinity();
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_fail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = getIntent();
        // A missing extra reads as false, so the default message stays.
        if(intent.getBooleanExtra("isMaintenance", false)){
            TextView msgTV = (TextView) findViewById(R.id.msgTV);
            msgTV.setText("Under maintenance.\nPlease try after some time");
        }
    }

}
