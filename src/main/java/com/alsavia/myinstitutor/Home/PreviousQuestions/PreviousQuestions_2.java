/*
 * Lists previous-question exams for the level given in the "level" extra. onCreate attaches an
 * empty PqExamAdapter2 and asks PqExamLoader for the exams. onExamsLoaded swaps the loaded list
 * into the adapter, or leaves for PageNotFound when none arrive. Load failures replace the screen
 * with ConnectionFail, and two banner ads load only for unpaid users with ads switched on.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.Pq_Exam_Response;
import com.alsavia.myinstitutor.Model.Pq_Exam_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.google.android.gms.ads.AdRequest;
import app.elterio.ui.PqExamAdapter2;
import app.elterio.ui.PqExamLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_2 extends BaseActivity  implements PqExamLoader.PqExamCallback {

    public PqExamLoader presenter;
    public PqExamAdapter2 adapter;
    public CircularProgressBar progressBar;
    public int levelId;
    /**
     * Read from the "isPractice" extra, false when absent, and handed to the adapter.
     */
    public boolean isPractice;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        finish();
        startActivity(new Intent(PreviousQuestions_2.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onExamsLoaded(List<Pq_Exam_Result> exams, Pq_Exam_Response data) {
        if(exams!=null) {
            // Replaces the adapter's list outright; the cast requires the loader to deliver an
            // ArrayList, or a ClassCastException is thrown.
            adapter.pqExams = (ArrayList<Pq_Exam_Result>)exams;
            adapter.notifyDataSetChanged();
        }else {
            // A null list means no exams, so this screen is closed and PageNotFound is opened
            // instead.
            finish();
            startActivity(new Intent(PreviousQuestions_2.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_2);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        isPractice=getIntent().getBooleanExtra("isPractice",false);
        // Level defaults to 0 when the caller omits it, and that 0 is sent to the loader as is.
        levelId=getIntent().getIntExtra("level",0);
        presenter=new PqExamLoader();
        adapter = new PqExamAdapter2(new ArrayList<Pq_Exam_Result>(), 10,PreviousQuestions_2.this,isPractice);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ViewHelper.setLinearLayout(LinearLayoutManager.VERTICAL,false,recyclerView);
        recyclerView.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE , WindowManager.LayoutParams.FLAG_SECURE );
        // The request starts only after the adapter is attached, so the callback always finds an
        // adapter to fill.
        presenter.loadExams(PreviousQuestions_2.this,null,levelId);
        SharedPreferences prefs = this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int adStatus = prefs.getInt("ad_status", 0);
        // Ads need both conditions: payment_status 0 with ad_status 1 loads the top and bottom
        // banners, while payment_status 1 skips them whatever ad_status holds.
        if (paymentStatus != 1) {
            if (adStatus == 1) {
                AdView mAdView = findViewById(R.id.adViewTop);
                AdRequest.Builder req = ViewHelper.createAdRequestBuilder(mAdView,View.VISIBLE);
                AdRequest ad = new AdRequest(req);
                mAdView.loadAd(ad);
                AdView mAdView2 = findViewById(R.id.adViewBottom);
                AdRequest.Builder req2 = ViewHelper.createAdRequestBuilder(mAdView2,View.VISIBLE);
                AdRequest ad2 = new AdRequest(req2);
                mAdView2.loadAd(ad2);
            }
        }
    }
}
