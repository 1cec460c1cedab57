/*
 * Lists a user's exam history types, optionally after showing a full-screen ad. onCreate reads the
 * user, institute, payment and ad flags from shared preferences, starts an interstitial load when
 * the user has not paid and ads are on, builds an empty ExamHistoryAdapter, and requests the types
 * from the API. The response goes to ExamHistoryTypesCallback, which gets a fresh
 * ExamHistoryContract and this activity as its view. The ad load and the API call run
 * independently, so either may finish first.
 */
package com.alsavia.myinstitutor.Home.SideMenu.ExamHistory;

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
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.examhistory.adapter.ExamHistoryAdapter;
import app.examhistory.adapter.ExamHistoryContract;
import app.examhistory.adapter.ExamHistoryTypesCallback;

import java.util.ArrayList;

public class ExamHistory extends BaseActivity implements ExamHistoryAdapter.ExamHistoryListener, ExamHistoryContract.ExamHistoryContractView {


    public String type;
public ExamHistoryAdapter adapter;
public CircularProgressBar progressBar;
    public InterstitialAd interstitialAd;

    public void  onClickBack(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_history);
        // Marks the window secure, so screenshots are blocked and the content is hidden in the
        // recent-apps view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

       progressBar = findViewById(R.id.circularProgressBar);
       type = getIntent().getStringExtra("type");

       SharedPreferences sp = getSharedPreferences("user_and_institute_id", 0);

        int payment_status = sp.getInt("payment_status",0);
        int ad_status = sp.getInt("ad_status",0);

       int userId = sp.getInt("user_id",0);
        int instituteId = sp.getInt("institute_id",0);
        // Ads load only when payment_status is anything but 1 and ad_status is exactly 1; for
        // example 0 and 1 loads an ad, while 1 and 1, or 0 and 0, does not.
        if(payment_status != 1 && ad_status == 1) {
            AdRequest adRequest = new AdRequest.Builder().build();

            InterstitialAd.load(this, "YOUR_AD_UNIT_ID",
                    adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            // The loaded ad is kept in the field and shown at once, over whatever
                            // the list displays by then.
                            ExamHistory.this.interstitialAd = interstitialAd;
                            if(ExamHistory.this.interstitialAd!=null)
                                ExamHistory.this.interstitialAd.show(ExamHistory.this);
                        }

                        @Override public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            // A failed load clears the field and the screen carries on without an
                            // ad.
                            ExamHistory.this.interstitialAd = null;
                        }
                    });
        }
        RecyclerView view = findViewById(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        adapter = new ExamHistoryAdapter(this, new ArrayList(),this);
        view.setAdapter(adapter);
        ExamHistoryContract contract = new ExamHistoryContract();
        // A missing type extra is sent as "All"; results come back asynchronously through the
        // callback, not as a return value.
        ApiClient.getClient().create(ApiService.class).getExamHistoryTypes("YOUR_API_KEY", userId, instituteId, type == null ? "All" :type).enqueue(new ExamHistoryTypesCallback(contract, this));

    }
}
