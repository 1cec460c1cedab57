/*
 * Shows the districts for one previous-question exam, year and subject. onCreate reads the ids and
 * names from the intent and builds the header from the exam and year names. It attaches an empty
 * PqDistrictsAdapter2 and calls PqDistrictsLoader.loadDistricts. The loader answers through
 * onDistrictsLoaded, which fills the list or goes to PageNotFound on null, or through onError,
 * which goes to ConnectionFail. onClickParent opens SelectQuestionNumber for the exam and year
 * across all districts.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.Pq_Districts_Response;
import com.alsavia.myinstitutor.Model.Pq_Districts_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.elterio.ui.PqDistrictsAdapter2;
import app.elterio.ui.PqDistrictsLoader;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_4 extends BaseActivity implements PqDistrictsLoader.PqDistrictsCallback{
    /**
     * All set from intent extras in onCreate. The ids also feed the adapter and onClickParent.
     */
    public String yearId, examId, subId, yearName, examName;
    public TextView parentLabel;
    public PqDistrictsLoader presenter;
    public CircularProgressBar progressBar;
    public PqDistrictsAdapter2 adapter;


    @Override
    public void onDistrictsLoaded(List<Pq_Districts_Result> districts, Pq_Districts_Response response) {
        if(districts != null) {
            // The cast requires an ArrayList from the loader, or it throws ClassCastException.
            adapter.pqDistricts = (ArrayList<Pq_Districts_Result>) districts;
            adapter.notifyDataSetChanged();
        }else {
            finish ();
            startActivity ( new Intent ( this, PageNotFound.class ) );
        }
        // Runs on both branches, so the spinner stops even when the screen is left for
        // PageNotFound.
        progressBar.setVisibility ( View.GONE );

    }

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        // Finishing before starting ConnectionFail keeps this screen off the back stack.
        this.finish ();
        Intent i = new Intent ( this,ConnectionFail.class );
        i.putExtra ("isMaintenance", isMaintenance);
        this.startActivity (i);
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickParent(View view) {
        // Unlike the exam-level shortcut, this one carries the year id. Only the district is null,
        // so the questions cover one exam in one year across all districts. The (String) null cast
        // selects the String overload of putExtra.
        startActivity ( new Intent ( Pq_Sub_4.this, SelectQuestionNumber.class ).putExtra ( "pqyear_id", yearId )
                .putExtra ( "pqexam_id", examId ).putExtra ( "pqdist_id", (String) null )
                .putExtra ( "sub_id_string", subId ).putExtra ( "mode", 0 ).putExtra ( "count_type", 2 ) );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_4);
        progressBar = findViewById ( R.id.circularProgressBar );
        progressBar.setVisibility ( View.VISIBLE );
        yearId = getIntent ().getStringExtra ( "pqyear_id" );
        examId = getIntent ().getStringExtra ( "pqexam_id" );
        yearName = getIntent ().getStringExtra ( "pqyear" );
        examName = getIntent ().getStringExtra ( "pqexam" );
        parentLabel = (TextView) findViewById( R.id.subParent );
        subId = getIntent ().getStringExtra ( "sub_id" );
        presenter = new PqDistrictsLoader();
        Pq_Districts_Response pq_districts_response = new Pq_Districts_Response();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The adapter gets the year, exam and subject ids so that each district row can forward
        // them with its own district id.
        adapter = new PqDistrictsAdapter2(new ArrayList<Pq_Districts_Result>(), Pq_Sub_4.this, yearId, examId, subId );
        Pq_Districts_Result pq_districts_result = new Pq_Districts_Result();
        
            // Plain concatenation: exam name "A" and year name "B" give "A in B". A missing extra
            // appears as the text "null".
            parentLabel.setText(examName + " in " + yearName);

        RecyclerView recyclerView = (RecyclerView) findViewById ( R.id.recyclerView );
        recyclerView.setLayoutManager ( new LinearLayoutManager ( this, RecyclerView.VERTICAL, false ) );
        recyclerView.setAdapter ( adapter );
        // The argument order is exam, year, subject, which differs from the order the fields are
        // declared in.
        presenter.loadDistricts ( this, examId, yearId, subId );

        SharedPreferences preferences1 = getSharedPreferences ( "user_and_institute_id", MODE_PRIVATE );
        int paymentStatus = preferences1.getInt ( "payment_status", 0 );
        int adsStatus = preferences1.getInt ( "ad_status", 0 );
        // Ads show only when payment_status is not 1 and ad_status is 1. Payment status 1 always
        // hides them.
        if (paymentStatus != 1) {
            if (adsStatus == 1) {
                AdView adView = (AdView) findViewById ( R.id.adViewTop );
                adView.setVisibility ( View.VISIBLE );
                AdRequest.Builder adBuilder = new AdRequest.Builder ();
                adView.loadAd ( adBuilder.build () );
                AdView adView1 = (AdView) findViewById ( R.id.adViewBottom );
                adView1.setVisibility ( View.VISIBLE );
                AdRequest.Builder builder = new AdRequest.Builder ();
                adView1.loadAd ( builder.build () );
            }
        }
    }
}
