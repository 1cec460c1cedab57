package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * The step after the demo exam's question list; like the rest of the demo it holds no data.
 */
public class Myinsti_SyneFen_5 extends BaseActivity {

    public void onClickMyinsti_SyneFen_4(View v) {
        // Finishing returns to the demo question list beneath this screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__today_exam_5);
        // FLAG_SECURE keeps this screen out of screenshots, recordings and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
