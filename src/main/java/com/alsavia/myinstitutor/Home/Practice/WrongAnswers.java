/*
 * Lists the items returned by the wrong-answer endpoints for the current user and exam, and may
 * show a full-screen ad over the list. onCreate reads the exam identifiers from the launching
 * Intent and attaches an empty adapter. It then sends one of two API requests, chosen by the isPsc
 * flag, and hands the response to a WrongAnswersCallback built from the presenter and this
 * activity as the view. An interstitial ad is requested only for users whose stored flags show no
 * payment and ads switched on.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import app.ApiClient;
import app.api.ApiService;
import app.practice.summary.WrongAnswersAdapter;
import app.practice.summary.WrongAnswersCallback;
import app.practice.summary.WrongAnswersContract;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;

public class WrongAnswers extends BaseActivity implements WrongAnswersContract.WrongAnswersView {

    public RecyclerView recyclerView;

    public CircularProgressBar progressBar;

    public WrongAnswersContract presenter;

    public WrongAnswersAdapter adapter;

    /**
     * Both values come from the Intent and go into the request unchanged; either is null if its
     * extra is absent.
     */
    public String examId, result;

    public boolean isPscExam;

    /**
     * Used only when isPscExam is true; it defaults to 0 when the extra is missing.
     */
    public int pscExamId;

    /**
     * Holds the ad once loaded and is set back to null if loading fails.
     */
    public InterstitialAd interstitialAd;

    public void openConnectionFail(String error, boolean isMaintenance) {
        // finish() runs first so that Back from ConnectionFail does not return here. Only the
        // maintenance flag is passed on, not the error text.
        finish();
        startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    public void onClickBack(View v) { finish(); }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wrong_answers);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Starts empty so the RecyclerView can be wired up before any data arrives.
        adapter = new WrongAnswersAdapter(new ArrayList<>(), this);

        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");

        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);

        isPscExam = getIntent().getBooleanExtra("isPsc", false);

        // FLAG_SECURE keeps the screen out of screenshots and the recent-apps thumbnail.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        recyclerView = findViewById(R.id.wrongAnswersRV);
        presenter = new WrongAnswersContract();

        recyclerView.setAdapter(adapter);
        ViewHelper.setupRecyclerView(1, false, recyclerView);

        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", 0);
        // Falls back to 0 when no user id has been stored.
        int userId = preferences.getInt("user_id", 0);

        // PSC exams are loaded from their own endpoint
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (isPscExam
                ? apiService.getWrongans("YOUR_API_KEY", userId, result, pscExamId)
                : apiService.getWrongansList("YOUR_API_KEY", userId, result, examId))
                .enqueue(new WrongAnswersCallback(presenter, this));

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);
        int adStatus = sharedPreferences.getInt("ad_status", 0);

        int paymentStatus = sharedPreferences.getInt("payment_status", 0);

        // For example, payment_status 1 gives no ad whatever ad_status is, and ad_status 0 gives
        // no ad either; only payment_status other than 1 with ad_status 1 loads one.
        if (paymentStatus != 1 && adStatus == 1) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            InterstitialAd.load(this, "YOUR_AD_UNIT_ID", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loadedAd) {
                    // The ad is shown as soon as it has loaded, on top of whatever the list shows
                    // at that moment.
                    WrongAnswers.this.interstitialAd = loadedAd;
                    if (WrongAnswers.this.interstitialAd != null) {
                        WrongAnswers.this.interstitialAd.show(WrongAnswers.this);
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    interstitialAd = null;
                }

            });
        }
    }
}
