package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Classes;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

/**
 * A class row's screen in My Institute; like the list it comes from, it holds no data of its own.
 */
public class Myinsti_Classes_2 extends BaseActivity {

    public void onClickMyinsti_Classes(View v) {
        // Finishing returns to the class list beneath this screen. No data is passed back.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__classes_2);
        // FLAG_SECURE keeps this screen out of screenshots, recordings and the recent-apps
        // preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
    }
}
