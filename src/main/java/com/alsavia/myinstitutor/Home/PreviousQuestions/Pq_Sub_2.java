/*
 * Lists the previous-question exams for one subject. onCreate reads the subject id (a String) and
 * the level, and attaches an empty PqExamAdapter. It starts PqExamLoader.loadExams and then shows
 * banner ads for unpaid users with ads enabled. The loader answers through onExamsLoaded, which
 * replaces the adapter's list or goes to PageNotFound when the list is null. It can also answer
 * through onError, which finishes and opens ConnectionFail with the maintenance flag.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.Pq_Exam_Response;
import com.alsavia.myinstitutor.Model.Pq_Exam_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.elterio.ui.PqExamLoader;
import app.elterio.ui.PqExamAdapter;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_2 extends BaseActivity implements PqExamLoader.PqExamCallback{
    public String subId;
    public int level;
    public PqExamLoader presenter;
    public CircularProgressBar progressBar;
    public PqExamAdapter adapter;

    @Override
    public void onExamsLoaded(List<Pq_Exam_Result> items, Pq_Exam_Response response) {
        if(items != null) {
            // The cast requires an ArrayList from the loader; another List type throws
            // ClassCastException.
            adapter.items = (ArrayList<Pq_Exam_Result>) items;
            adapter.notifyDataSetChanged();
        }else {
            finish ();
            startActivity ( new Intent ( this, PageNotFound.class ) );
        }
        // Hidden on both branches, so the spinner never outlives the result.
        progressBar.setVisibility ( View.GONE );
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_2);
        progressBar = findViewById ( R.id.circularProgressBar );
        progressBar.setVisibility ( View.VISIBLE );
        // Read as a String extra, so it is null when the caller did not send "sub_id". It then
        // goes to both the adapter and the loader.
        subId = getIntent().getStringExtra("sub_id");
        level = getIntent().getIntExtra("level", 0);
        presenter = new PqExamLoader();
        Pq_Exam_Response pq_exam_response = new Pq_Exam_Response();
        Pq_Exam_Result pq_exam_result = new Pq_Exam_Result();
        // The adapter gets the subject id so that each exam row can carry it forward.
        adapter = new PqExamAdapter(new ArrayList<Pq_Exam_Result>(), Pq_Sub_2.this, subId );
        RecyclerView recyclerView = findViewById ( R.id.recyclerView );
        recyclerView.setLayoutManager ( new LinearLayoutManager ( this, RecyclerView.VERTICAL, false ) );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        recyclerView.setAdapter ( adapter );
        // The adapter is already attached, so whatever the loader returns has a list to fill.
        presenter.loadExams ( this, subId, level );

        SharedPreferences preferences1 = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = preferences1.getInt("payment_status", 0);
        int adsStatus = preferences1.getInt("ad_status", 0);
        // Ads need both conditions: payment_status other than 1 and ad_status equal to 1.
        if (paymentStatus != 1) {
            if (adsStatus == 1) {
                AdView adView = (AdView) findViewById(R.id.adViewTop);
                adView.setVisibility(View.VISIBLE);
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adView.loadAd(adBuilder.build());
                AdView adView1 = (AdView) findViewById(R.id.adViewBottom);
                adView1.setVisibility(View.VISIBLE);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView1.loadAd(builder.build());
            }
        }
    }

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        // Finishing before starting ConnectionFail keeps this screen off the back stack.
        this.finish ();
        Intent i = new Intent ( this,ConnectionFail.class );
        i.putExtra ("isMaintenance", isMaintenance);
        this.startActivity (i);
    }
}
