/*
 * Lists districts for one exam in one year. onCreate reads the year and exam ids and names, shows
 * them in a header, attaches an empty PqDistrictsAdapter and asks PqDistrictsLoader for the
 * districts. onDistrictsLoaded then swaps the list in, or opens PageNotFound when it is null;
 * errors open ConnectionFail. The parent row opens SelectQuestionNumber for the exam and year with
 * no district and is hidden in the practice flow, and banner ads load only for unpaid users with
 * ads enabled.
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
import com.alsavia.myinstitutor.Model.Pq_Districts_Response;
import com.alsavia.myinstitutor.Model.Pq_Districts_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;
import com.google.android.gms.ads.AdRequest;
import app.elterio.ui.PqDistrictsAdapter;
import app.elterio.ui.PqDistrictsLoader;

import java.util.ArrayList;
import java.util.List;

public class PreviousQuestions_4 extends BaseActivity implements PqDistrictsLoader.PqDistrictsCallback {


    public PqDistrictsLoader presenter;
    public PqDistrictsAdapter adapter;
    public CircularProgressBar progressBar;
    public TextView subParentView;
    /**
     * All four are string extras, null when absent; the ids go to the loader, the adapter and the
     * parent shortcut, the names only to the header.
     */
    public String yearId, examId, yearName, examName;
    public boolean isPractice;

    public void onClickBack(View view) {
        finish();

    }

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        finish();
        startActivity(new Intent(PreviousQuestions_4.this, ConnectionFail.class).putExtra("isMaintenance", isMaintenance));

    }
    @Override
    public void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response data) {
        if(districts!=null) {
            // Replaces the adapter's list; the cast needs the loader to supply an ArrayList.
            adapter.items = (ArrayList<Pq_Districts_Result>)districts;
            adapter.notifyDataSetChanged();
        }else {
            finish();
            startActivity(new Intent(PreviousQuestions_4.this, PageNotFound.class));

        }
        // Runs after both branches, so the spinner is hidden even when the screen is closing.
        progressBar.setVisibility(View.GONE);

    }

    public void onClickParent(View view) {
        Intent intent = new Intent(PreviousQuestions_4.this, SelectQuestionNumber.class);
        // Unlike the exam-level shortcut, the year id is filled in here and only the district
        // stays null.
        intent.putExtra("pqyear_id", yearId);
        intent.putExtra("pqexam_id", examId);
        intent.putExtra("pqdist_id", (String) null);
        intent.putExtra("mode", 0);
        intent.putExtra("status", 1);
        intent.putExtra("count_type", 8);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_previous_questions_4);
        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);
        yearId = getIntent().getStringExtra("pqyear_id");
        examId = getIntent().getStringExtra("pqexam_id");
        yearName = getIntent().getStringExtra("pqyear");
        examName = getIntent().getStringExtra("pqexam");
        isPractice = getIntent().getBooleanExtra("isPractice",false);
        subParentView = findViewById(R.id.subParent);
        RelativeLayout parentLayout = findViewById(R.id.parentLyt);
        if(isPractice){
            // Hides the parent shortcut row in the practice flow.
            parentLayout.setVisibility(View.GONE);
        }
        presenter=new PqDistrictsLoader();
        Pq_Districts_Response districtResponse = new Pq_Districts_Response();
        // The adapter takes yearId before examId, while loadDistricts below takes examId first.
        adapter = new PqDistrictsAdapter(new ArrayList<Pq_Districts_Result>(), PreviousQuestions_4.this, yearId, examId,isPractice);
        Pq_Districts_Result districtResult = new Pq_Districts_Result();
        // A missing extra prints as null through string concatenation; for example, a missing year
        // gives "<exam> in null".
        subParentView.setText(examName + " in " + yearName);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        ViewHelper.setLinearLayout(LinearLayoutManager.VERTICAL,false,recyclerView);
        recyclerView.setAdapter(adapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE , WindowManager.LayoutParams.FLAG_SECURE );

        // The third argument is null; the request starts only once the adapter is attached.
        presenter.loadDistricts(this,examId, yearId,null);

        SharedPreferences prefs = this.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int paymentStatus = prefs.getInt("payment_status", 0);
        int adStatus = prefs.getInt("ad_status", 0);
        // Banners appear only when payment_status is not 1 and ad_status is 1; payment_status 1
        // suppresses them whatever ad_status says.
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
