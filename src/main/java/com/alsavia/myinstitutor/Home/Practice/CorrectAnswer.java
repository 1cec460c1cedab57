/*
 * Shows the answer review for a finished exam. The result and exam ids come from the intent, and
 * the isPsc flag picks which API call fetches the answers. The response goes to
 * CorrectAnswerCallback along with the contract object and this view. Unless the stored payment
 * status is 1, an interstitial ad is loaded when the ad status is 1 and is shown as soon as it
 * arrives. showError replaces the screen with the connection-failure page.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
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
import app.practice.summary.CorrectAnswerAdapter;
import app.practice.summary.CorrectAnswerCallback;
import app.practice.summary.CorrectAnswerContracts;

import java.util.ArrayList;

public class CorrectAnswer extends BaseActivity implements CorrectAnswerContracts.AnswerView {

    public CircularProgressBar progressBar;
    public String result;
    public String examId;
    public RecyclerView recyclerView;
    /**
     * Despite its name, this field holds the list adapter attached to the RecyclerView.
     */
    public CorrectAnswerAdapter answerPresenter;
    /**
     * Passed to the answers callback; it is created before the request so it exists when that
     * callback is built.
     */
    public CorrectAnswerContracts answerAdapterModel;
    public InterstitialAd interstitialAd;

    public boolean isPsc;
    public int pscExamId;

    /**
     * Finishing first keeps this screen off the back stack, and the maintenance flag is forwarded
     * to the failure page.
     */
    public void showError(String message, boolean isMaintenance) {
        finish();
        startActivity(new Intent(CorrectAnswer.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_correct_answer);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        result = getIntent().getStringExtra("result");
        examId = getIntent().getStringExtra("exam_id");
        isPsc = getIntent().getBooleanExtra("isPsc", false);
        // Reads 0 when absent. It is used only when isPsc is true, while examId is used only when
        // it is false.
        pscExamId = getIntent().getIntExtra("psc_exam_id", 0);
        recyclerView = findViewById(R.id.correctRV);
        answerAdapterModel = new CorrectAnswerContracts();
        answerPresenter = new CorrectAnswerAdapter(new ArrayList<>(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(answerPresenter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int userId = sharedPreferences.getInt("user_id", 0);
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        (isPsc ? apiService.getCorrectans("API_KEY_PLACEHOLDER", userId, result, pscExamId)
                : apiService.getCorrectansList("API_KEY_PLACEHOLDER", userId, result, examId))
                .enqueue(new CorrectAnswerCallback(answerAdapterModel, CorrectAnswer.this));

        sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sharedPreferences.getInt("payment_status", 0);
        int adStatus = sharedPreferences.getInt("ad_status", 0);
        // Payment status 1 takes priority over the ad flag. Example: payment 0 with ad 1 loads an
        // ad, payment 1 with ad 1 loads none, and ad 0 loads none whatever the payment status.
        if (paymentStatus == 1)
            ; //Do not place ad
        else if (adStatus == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                    // On failure the field stays null and nothing else happens, so the screen
                    // simply shows no ad.
                    interstitialAd = null;
                }

                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitial) {
                    // The ad is stored and shown as soon as it loads, with no user action. The
                    // answers list fills independently, so the ad may appear after the answers are
                    // already showing.
                    CorrectAnswer.this.interstitialAd = interstitial;
                    if (interstitialAd != null) {
                        interstitialAd.show(CorrectAnswer.this);
                    }
                }
            });
        }
    }

    public void onClickBack(View view) {
        finish();
    }

}
