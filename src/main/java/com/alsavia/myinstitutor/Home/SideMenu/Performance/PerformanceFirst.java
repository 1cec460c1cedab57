/*
 * Shows a menu of performance categories. Each tile starts Performance_2 with an integer "ptype"
 * extra that names the category. On creation the activity may also request an interstitial ad,
 * which it shows as soon as it loads. The request happens only when the stored institute settings
 * call for it. Clicks and the ad request are independent of each other.
 */
package com.alsavia.myinstitutor.Home.SideMenu.Performance;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

public class PerformanceFirst extends BaseActivity {

    public RelativeLayout allLayout, dailyExamLayout, dalmerixLayout, qAndALayout, omrPracticeLayout,
                   pqExamLayout;


    /**
     * Holds the last category code chosen. It is written just before each launch, so it only
     * reflects the most recent tap.
     */
    public int type;
    public Intent intent;

    public void onClickBack(View v) {
        finish();
    }

    /**
     * Holds the most recently loaded ad, or null after a failed load.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_performance_first);

        allLayout = findViewById(R.id.all);
        dailyExamLayout = findViewById(R.id.dailyExam);
        dalmerixLayout = findViewById(R.id.dalmerix);
        qAndALayout = findViewById(R.id.qAndA);
        omrPracticeLayout = findViewById(R.id.omrPractice);
        pqExamLayout = findViewById(R.id.pqExam);

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The codes are not in tile order: all is 0, daily exam 1, dalmerix 2, PQ exam 3,
                // OMR practice 4 and Q and A 5. Performance_2 reads "ptype" with 0 as the default,
                // so a missing extra means all.
                type = 0;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", type);
                startActivity(intent);
            }
        });
        dailyExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", type);
                startActivity(intent);
            }
        });
        dalmerixLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", type);
                startActivity(intent);
            }
        });
        qAndALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 5;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", type);
                startActivity(intent);
            }
        });
        omrPracticeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", type);
                startActivity(intent);
            }
        });
        pqExamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                intent = new Intent(PerformanceFirst.this, Performance_2.class);
                intent.putExtra("ptype", type);
                startActivity(intent);
            }
        });
//Check the payment status for the institute to show adds if the payment status of the institute is deactivated
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Both values default to 0 when they were never stored.
        int payment_status = sharedPreferences.getInt("payment_status", 0);
        int ad_status = sharedPreferences.getInt("ad_status", 0);

        // An ad is requested only when payment_status is not 1 and ad_status is 1. With nothing
        // stored, both values are 0. The payment check passes, but ad_status 0 stops the request,
        // so no ad loads.
        if (payment_status != 1) {
            if (ad_status == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID",adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // Keep the loaded ad and show it
                                PerformanceFirst.this.interstitialAd = interstitialAd;

                                // The parameter shadows the field here, so this check and the show
                                // call use the ad just delivered.
                                if (interstitialAd != null) {

                                    interstitialAd.show(PerformanceFirst.this);

                                }
                            }
                            // On failure the activity's stored ad is reset to null and nothing is
                            // shown.
                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // No ad to show
                                interstitialAd = null;
                            }
                        });

            }

        }

    }
}
