/*
 * Shows performance for one category, passed in as "ptype", over a chosen period, and acts as the
 * screen that PerformanceLoader reports back to. On creation it loads the daily period. Tapping
 * daily, weekly or monthly sets period to 1, 2 or 3 and shows the progress bar. It then calls the
 * loader again with the stored user id and the same category, and moves the visible indicator
 * under the chosen tab. All three handlers and the first load share the period field.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Performance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.Performance_ParentWise;
import com.alsavia.myinstitutor.Model.Performance_Result;
import com.alsavia.myinstitutor.R;

import performance.result.PerformanceLoader;

import java.util.ArrayList;

public class Performance_2 extends BaseActivity implements PerformanceLoader.PerformanceScreen {

    public ArrayList<Performance_ParentWise> parentWiseList;
    public Performance_Result result;

    public PerformanceLoader fragment;

    public View dailyIndicator, weeklyIndicator, monthlyIndicator;

    public FrameLayout frameLayout;
    public LinearLayout dailyLayout, weeklyLayout, monthlyLayout;

    public int userId;
    public  int ptype;
    /**
     * Period code sent to the loader: 1 daily, 2 weekly, 3 monthly. It starts at 1 to match the
     * first load and the daily indicator.
     */
    public int period = 1;

    public CircularProgressBar progressBar;

   public void onClickBack(View v) {
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_2);

        frameLayout = findViewById(R.id.frameLayout);
        progressBar = findViewById(R.id.circularProgressBar);

        dailyLayout = findViewById(R.id.daily);
        weeklyLayout = findViewById(R.id.weekly);
        monthlyLayout = findViewById(R.id.monthly);

        dailyIndicator = (View)findViewById(R.id.dailyV);
        weeklyIndicator = (View)findViewById(R.id.weeklyV);
        monthlyIndicator = (View)findViewById(R.id.monthlyV);

        fragment = new PerformanceLoader();
        // The list and the result start empty, so neither is null before any data arrives.
        parentWiseList = new ArrayList<>();
        result = new Performance_Result();


        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, which is the code PerformanceFirst sends for all
        // categories.
        ptype = intent.getIntExtra("ptype", 0);


        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Read once here. With no stored user the id is 0, and it is passed to the loader
        // unchanged.
        userId = sharedPreferences.getInt("user_id", 0);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

       // Status bar color
       getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.dalmerix_green));
       View decor = getWindow().getDecorView();
       decor.getSystemUiVisibility();

        //setting initial status of the indicator
        dailyIndicator.setVisibility(View.INVISIBLE);
        weeklyIndicator.setVisibility(View.INVISIBLE);
        monthlyIndicator.setVisibility(View.INVISIBLE);

        // Only the daily indicator is left visible, matching the period 1 load at the end of this
        // method.
        dailyIndicator.setVisibility(View.VISIBLE);
        weeklyIndicator.setVisibility(View.INVISIBLE);
        monthlyIndicator.setVisibility(View.INVISIBLE);

        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The progress bar is shown before the request so it covers the wait. The
                // indicators switch right away, without waiting for the result.
                period = 1;
                progressBar.setVisibility(View.VISIBLE);
                fragment.loadPerformance(Performance_2.this, userId, period, ptype);

                dailyIndicator.setVisibility(View.VISIBLE);
                weeklyIndicator.setVisibility(View.INVISIBLE);
                monthlyIndicator.setVisibility(View.INVISIBLE);
            }
        });

        weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                period = 2;
                progressBar.setVisibility(View.VISIBLE);
                fragment.loadPerformance(Performance_2.this, userId, period, ptype);

                dailyIndicator.setVisibility(View.INVISIBLE);
                weeklyIndicator.setVisibility(View.VISIBLE);
                monthlyIndicator.setVisibility(View.INVISIBLE);
            }
        });
        monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 period = 3;
                progressBar.setVisibility(View.VISIBLE);
                fragment.loadPerformance(Performance_2.this, userId, period, ptype);

                dailyIndicator.setVisibility(View.INVISIBLE);
                weeklyIndicator.setVisibility(View.INVISIBLE);
                monthlyIndicator.setVisibility(View.VISIBLE);
            }
        });
        progressBar.setVisibility(View.VISIBLE);
        // The first load runs after all listeners are set, with period still 1.
        fragment.loadPerformance(Performance_2.this, userId, period, ptype);

    }


}
