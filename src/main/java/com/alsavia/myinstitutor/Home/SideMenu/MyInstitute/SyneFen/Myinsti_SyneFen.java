/*
 * Only navigation: the layout's tiles call these handlers. The back tile finishes this screen. The
 * picker tile opens Myinsti_SyneFen_2 on top, so finishing the picker returns here.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.SyneFen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * My Institute's "Today Exams" tile: opens the exam picker, which returns here.
 */
public class Myinsti_SyneFen extends BaseActivity {

    public void onClickMyinstitute(View v) {
        finish();
    }

    public void onClickMyinsti_SyneFen_2(View v) {
        startActivity(new Intent(this, Myinsti_SyneFen_2.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__today_exam);
        // FLAG_SECURE keeps this screen out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
