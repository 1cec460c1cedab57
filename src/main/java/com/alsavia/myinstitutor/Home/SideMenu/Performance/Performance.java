/*
 * Hosts a performance screen that swaps fragments inside one frame container. A summary fragment
 * goes into the frame on creation. Tapping the daily, weekly or monthly tab replaces it with a new
 * summary, weekly or monthly fragment. Every swap targets the same container id, so only one of
 * these fragments shows at a time.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Performance;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import performance.result.summary.SummaryFragment;
import app.stats.monthly.MonthlyFragment;
import app.stats.weekly.WeeklyFragment;

public class Performance extends BaseActivity {

    public FrameLayout frameLayout;
    public LinearLayout dailyLayout, weeklyLayout, monthlyLayout;

    /**
     * Replaces whatever fragment is in the given activity's frame container and commits. No
     * back-stack entry is added, so the back button leaves the activity instead of undoing a tab
     * switch.
     */
    public static void replaceFragment(Performance p, Fragment someFragment) {
        FragmentTransaction transaction = p.getFragmentManager().beginTransaction();
        transaction.replace(R.id.frameLayout, someFragment);
        transaction.commit();
    }

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance);

        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        // Find the views
        frameLayout = findViewById(R.id.frameLayout);
        dailyLayout = findViewById(R.id.daily);
        weeklyLayout = findViewById(R.id.weekly);
        monthlyLayout = findViewById(R.id.monthly);

        // The summary fragment is placed before any tab is tapped, so the frame has content as
        // soon as the activity is created.
        SummaryFragment summaryFragment = new SummaryFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.frameLayout, summaryFragment);
        ft.commit();

        // Switch the shown fragment on tab click
        dailyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The daily tab shows the same summary fragment that is placed at start. A new
                // instance is made on each tap.
                Performance.replaceFragment(Performance.this, new SummaryFragment());
            }
        });
        weeklyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Performance.replaceFragment(Performance.this, new WeeklyFragment());
            }
        });
        monthlyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Performance.replaceFragment(Performance.this, new MonthlyFragment());
            }
        });
    }
}
