/*
 * Lists the exams for the stored user and institute in a vertical list. It fetches them through
 * the app's API service, with a callback that reports to a presenter and to this activity as
 * listener. The progress bar shows first and the adapter starts empty, so the list fills only when
 * the response arrives. The activity also requests an interstitial ad under the same institute
 * settings the performance menu uses.
 */
package com.alsavia.myinstitutor.Home.SideMenu.RankList;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.ranking.ExamListAdapter;
import app.ranking.ExamListCallback;
import app.ranking.ExamListCallbacks;

import java.util.ArrayList;

public class ExamList extends BaseActivity implements ExamListCallbacks.Listener {

    public RecyclerView recyclerView;
    public CircularProgressBar progressBar;

    public ExamListCallbacks presenter;
    public ExamListAdapter adapter;

    public int userId;
    public int instituteId;

    public InterstitialAd interstitialAd;

    public void onClickHome(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_list);

        progressBar = findViewById(R.id.circularProgressBar);
        // Shown before any request. Nothing in this method hides it.
        progressBar.setVisibility(View.VISIBLE);


        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);

        presenter = new ExamListCallbacks();
        // Starts with an empty list so the view has an adapter before any data exists.
        adapter = new ExamListAdapter(new ArrayList<>(), this);

        recyclerView = findViewById(R.id.todayitemsRV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);


        // The request is sent only when both ids were stored. If either is 0, no call is made and
        // the list stays empty.
        if(userId != 0 && instituteId != 0)
            ApiClient.getClient().create(ApiService.class)
                    .getExamsList("YOUR_API_KEY", userId, instituteId)
                    .enqueue(new ExamListCallback(presenter, this));

        //Check the payment status for the institute to show adds if the payment status of the institute is deactivated
        SharedPreferences commomPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Reads the same preferences file as above through a second handle. Both values default to
        // 0.
        int payment_status = commomPreferences.getInt("payment_status", 0);
        int ad_status = commomPreferences.getInt("ad_status", 0);

        // For example, payment_status 0 with ad_status 1 requests an ad. payment_status 1 never
        // does, whatever ad_status holds.
        if (payment_status != 1) {
            if (ad_status == 1) {
                AdRequest adRequest = new AdRequest.Builder().build();
                InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest,
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd interstitialAd) {
                                // Keep the loaded ad and show it
                                ExamList.this.interstitialAd = interstitialAd;

                                // The loaded ad is shown at once, over whatever this screen is
                                // displaying.
                                if (interstitialAd != null) {

                                    interstitialAd.show(ExamList.this);

                                }
                            }

                            // A failed load leaves the activity without an ad, and nothing retries
                            // the load.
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
