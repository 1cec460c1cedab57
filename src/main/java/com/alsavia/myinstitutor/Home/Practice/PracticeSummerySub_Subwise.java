/*
 * Lists subject-wise results for one practice or exam attempt. onCreate reads the ids and the
 * result JSON from the Intent, builds SummaryAdapter with an empty list, and starts one of four
 * ApiService requests chosen by isPsc and by whether parent_id is 0. The callback receives the
 * SummaryContracts object and this activity. showSubwiseResults swaps the returned rows into the
 * adapter, while showErrorMessage closes the screen and opens ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.Practice;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.Subwise_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.practice.summary.SubwiseSummaryRetryCallback;
import app.practice.summary.SubwiseSummaryCallback;
import app.practice.summary.SummaryAdapter;
import app.practice.summary.SummaryContracts;

import java.util.ArrayList;
import java.util.List;

public class PracticeSummerySub_Subwise extends BaseActivity implements SummaryContracts.SummaryView, SummaryAdapter.SummaryListener {

    public RecyclerView subjectsRecycler;
    public SummaryContracts presenter;
    public SummaryAdapter adapter;
    public TextView titleText;
    public boolean psc;
    public CircularProgressBar circularProgressBar;
    public String result;
    public String examId;
    public int pscExamId;

    public void showErrorMessage(String message, boolean noInternet) {

       // This screen closes before ConnectionFail opens; the noInternet flag is passed on as the
       // "isMaintenance" extra.
       finish();
       startActivity(new Intent(this, ConnectionFail.class).putExtra("isMaintenance",noInternet));

    }

    public void showSubwiseResults(List<Subwise_Result> subwiseResult) {

        // The spinner is hidden in both cases; a null list opens PageNotFound without closing this
        // screen.
        circularProgressBar.setVisibility(View.GONE);

        if (subwiseResult!=null){
            // The adapter's list is replaced directly, so notifyDataSetChanged is needed to redraw
            // every row.
            adapter.results = subwiseResult;
            adapter.notifyDataSetChanged();
        }else startActivity(new Intent(PracticeSummerySub_Subwise.this, PageNotFound.class));
    }

    public void onClickHome(View view){
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_summery_sub__subwise);
        subjectsRecycler = findViewById(R.id.subsRV);
        titleText = findViewById(R.id.title);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        // A parent_id of 0, the default, requests the top-level summary; a positive id requests
        // that parent's children and is passed to the adapter as true.
        int parentId = getIntent().getIntExtra("parent_id",0);
        pscExamId = getIntent().getIntExtra("psc_exam_id",0);
        examId = getIntent().getStringExtra("exam_id");
        psc = getIntent().getBooleanExtra("isPsc",false);
        result = getIntent().getStringExtra("result");
        // PSC attempts show an empty title.
        if (psc) titleText.setText("");
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",0);
        int currentUserId = sharedPreferences.getInt("user_id",0);
        presenter = new SummaryContracts();
        adapter = new SummaryAdapter(new ArrayList<>(),this, parentId > 0,this,currentUserId, examId, psc, pscExamId);
        subjectsRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        subjectsRecycler.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // PSC requests use the int pscExamId and other requests use the String examId;
        // PracticeSummary sends no isPsc extra, so screens opened from there take the exam branch.
        if (psc) {
            (parentId == 0 ? apiService.getParSumryPsc("YOUR_API_KEY", pscExamId, currentUserId)
                    : apiService.getSubSumryPsc("YOUR_API_KEY", pscExamId, parentId, currentUserId)).enqueue(new SubwiseSummaryRetryCallback(presenter, this));
        } else {
            (parentId == 0 ? apiService.getParSumryExam("YOUR_API_KEY", examId, currentUserId)
                    : apiService.getSubSumryExam("YOUR_API_KEY", examId, parentId, currentUserId)).enqueue(new SubwiseSummaryCallback(presenter, this));
        }
    }
}
