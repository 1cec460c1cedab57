/*
 * Lists the questions a user skipped in a finished exam. onCreate reads the result, exam id and
 * PSC flag from the intent and requests the skipped list from one of two endpoints, handing the
 * response to UnAnsweredResponseCallback together with the presenter and this view. Failures reach
 * showConnectionFail, which replaces this screen with ConnectionFail. A full-screen ad may be
 * shown once it loads.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.content.Context;
import android.content.Intent;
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
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.practice.summary.SummaryHost;
import app.practice.summary.UnAnsweredResponseCallback;
import app.practice.summary.UnansweredAdapter;

import java.util.ArrayList;

public class UnAnswered extends BaseActivity implements SummaryHost.UnAnsweredView {

    public RecyclerView unansweredList;
    public SummaryHost presenter;
    public UnansweredAdapter adapter;
    /**
     * result is sent as a request parameter; examId is used only when isPsc is false.
     */
    public String result, examId;
    public CircularProgressBar progressBar;
    public boolean isPsc;
    /**
     * Defaults to 0 and is used only for the PSC request.
     */
    public int pscExamId;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_un_answered);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        unansweredList = findViewById(R.id.unansweredRV);
        presenter = new SummaryHost();
        // The adapter starts empty and is attached before the request is sent.
        adapter = new UnansweredAdapter(new ArrayList<>(), this);
        unansweredList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        unansweredList.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0);
        // isPsc picks getSkippedList_psc with the numeric PSC exam id, or getSkippedList with the
        // string exam id; both send the stored user_id, which defaults to 0.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (isPsc ? apiService.getSkippedList_psc("YOUR_API_KEY", userId, result, pscExamId)
                : apiService.getSkippedList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new UnAnsweredResponseCallback(presenter, this));

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = preferences.getInt("payment_status", 0);
        int adStatus = preferences.getInt("ad_status", 0);
        // Same gating as the exam screen: ads only when payment_status is not 1 and ad_status is
        // 1.
        if (paymentStatus != 1 && adStatus == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    UnAnswered.this.interstitialAd = interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(UnAnswered.this);
                    }
                }
            });
        }
    }

    /**
     * Closes only this screen and returns to whatever opened it.
     */
    public void onClickBack(View view) {
        finish();
    }

    /**
     * Closes the list before opening ConnectionFail, so going back from the error does not return
     * here.
     */
    @Override
    public void showConnectionFail(String errorMsg, boolean isMaintenance) {
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }
}
