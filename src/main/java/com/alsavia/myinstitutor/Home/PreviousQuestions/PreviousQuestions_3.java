/*
 * Lists the years available for one exam. onCreate shows the exam name as a header, attaches an
 * empty PqYearAdapter and asks PqYearsLoader for the years; showYears fills the adapter, or opens
 * PageNotFound when the list is null. The parent row goes straight to SelectQuestionNumber for the
 * exam with no year or district, and is hidden in the practice flow. Errors replace the screen
 * with ConnectionFail, and banner ads load only for unpaid users with ads enabled.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.Pq_Year_Response;
import com.alsavia.myinstitutor.Model.Pq_Year_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.google.android.gms.ads.AdRequest;
import app.elterio.ui.PqYearAdapter;
import app.elterio.ui.PqYearsLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_3 extends BaseActivity implements PqYearsLoader.YearsCallback {

    public PqYearsLoader presenter;
    public PqYearAdapter adapter;
    public CircularProgressBar progressBar;
    /**
     * Both come from intent extras and are null when absent; examId feeds the loader, the adapter
     * and the parent shortcut.
     */
    public String examId, examName;
    public TextView subParentView;
    public boolean isPractice;

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void showError(String errorMessage, boolean isMaintenance) {
        finish();
        startActivity(new Intent(PreviousQuestions_3.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void showYears(List<Pq_Year_Result> years, Pq_Year_Response data) {
        if (years != null) {
            // Replaces the adapter's list, which works only when the loader hands over an
            // ArrayList.
            adapter.items = (ArrayList<Pq_Year_Result>) years;
            adapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(PreviousQuestions_3.this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    public void onClickParent(View view) {
        Intent intent = new Intent(PreviousQuestions_3.this, SelectQuestionNumber.class);
        intent.putExtra("pqexam_id", examId);
        // The (String) casts pick the String overload of putExtra, because a bare null matches
        // several overloads and would not compile. The year and district keys are still sent,
        // holding null.
        intent.putExtra("pqyear_id", (String) null);
        intent.putExtra("pqdist_id", (String) null);
        // Fixed values sent to SelectQuestionNumber; the district screen's shortcut sends the same
        // three values.
        intent.putExtra("mode", 0);
        intent.putExtra("status", 1);
        intent.putExtra("count_type", 8);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        examId = getIntent().getStringExtra("pqexam_id");
        examName = getIntent().getStringExtra("pqexam");
        isPractice = getIntent().getBooleanExtra("isPractice", false);
        RelativeLayout parentLayout = findViewById(R.id.parentLyt);
        // In the practice flow the parent row is hidden; otherwise its layout visibility stands.
        if (isPractice) {
            parentLayout.setVisibility(View.GONE);
        }

        presenter = new PqYearsLoader();
        Pq_Year_Response yearResponse = new Pq_Year_Response();
        // The adapter gets the exam id, the exam name and the practice flag along with the year
        // list.
        adapter = new PqYearAdapter(new ArrayList<Pq_Year_Result>(), PreviousQuestions_3.this, examId, examName, isPractice);
        Pq_Year_Result yearResult = new Pq_Year_Result();
        subParentView = findViewById(R.id.subParent);
        subParentView.setText(examName);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ViewHelper.setLinearLayout(LinearLayoutManager.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Years are requested for examId with null as the last argument, after the adapter is
        // attached so showYears has a target.
        presenter.fetchYears(PreviousQuestions_3.this, examId,null);

        SharedPreferences prefs = this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int adStatus = prefs.getInt("ad_status", 0);
        // Same rule as the exam list: banners load only when payment_status is not 1 and ad_status
        // is 1.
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
