/*
 * Lists the subjects for a previous-question level and exam type. onCreate attaches an empty
 * SubjectsAdapter, shows two banner ads when the user is unpaid and ads are enabled, and then asks
 * SubjectsPresenter to load. The presenter reports back through showSubjects, which fills the
 * list, or through showError, which leaves for ConnectionFail. The spinner shown at start is
 * hidden in showSubjects.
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
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.home.subjects.SubjectsPresenter;
import app.elterio.ui.SubjectsAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SubjectsView so that the presenter can call showSubjects and showError on this
 * activity.
 */
public class Pq_Sub extends BaseActivity implements SubjectsPresenter.SubjectsView, Serializable {
    public RecyclerView subjectsList;
    public int examType, level;
    public SubjectsPresenter presenter;
    public SubjectsAdapter adapter;
    public CircularProgressBar progressBar;


    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub);
        progressBar = findViewById ( R.id.circularProgressBar );
        progressBar.setVisibility ( View.VISIBLE );

        subjectsList = (RecyclerView) findViewById(R.id.subjectsRV);
        examType = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        presenter = new SubjectsPresenter();
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Both ids read 0 when they were never stored, and they are passed on as-is.
        int iid = preferences.getInt("institute_id", 0);
        int uid = preferences.getInt("user_id", 0);
        // The adapter starts with an empty list so the RecyclerView can be attached before any
        // data exists. It also receives the user id and the level.
        adapter = new SubjectsAdapter(new ArrayList<SubjectsResult>(), Pq_Sub.this, uid, level );

        subjectsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        subjectsList.setAdapter(adapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences preferences1 = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = preferences1.getInt("payment_status", 0);
        int adsStatus = preferences1.getInt("ad_status", 0);
        // Ads show only when payment_status is not 1 and ad_status is 1. For example, 0 and 1
        // shows ads, while 1 and 1 shows none.
        if (paymentStatus != 1) {
            if (adsStatus == 1) {
                AdView adView = findViewById(R.id.adViewTop);
                adView.setVisibility(View.VISIBLE);
                AdRequest.Builder adBuilder = new AdRequest.Builder();
                adView.loadAd(adBuilder.build());
                AdView adView1 = findViewById(R.id.adViewBottom);
                adView1.setVisibility(View.VISIBLE);
                AdRequest.Builder builder = new AdRequest.Builder();
                adView1.loadAd(builder.build());
            }
        }

        // The load is the last step, so the adapter and the progress bar exist before any callback
        // touches them. Zeros fill the second and fourth arguments.
        presenter.loadSubjects(Pq_Sub.this,0,examType,0, iid,uid );

    }

    @Override
    public void showError(String message, boolean isMaintenance) {
        // Finishing first keeps this screen out of the back stack behind the error screen. The
        // maintenance flag is passed on.
        this.finish ();
        Intent i = new Intent ( this,ConnectionFail.class );
        i.putExtra ("isMaintenance", isMaintenance);
        this.startActivity (i);
    }

    @Override
    public void showSubjects(List<SubjectsResult> subjects, SubjectsResponse response) {
        if(subjects != null) {
            // The cast requires the presenter to deliver an ArrayList, because any other List type
            // throws ClassCastException here.
            adapter.subjects = (ArrayList<SubjectsResult>) subjects;
            adapter.notifyDataSetChanged();
        }else {
            // A null list is treated as a missing page, and this screen is replaced by
            // PageNotFound.
            finish ();
            startActivity ( new Intent ( this, PageNotFound.class ) );
        }
        // Runs on both branches, so the spinner stops even on the not-found path.
        progressBar.setVisibility ( View.GONE );

    }
}
