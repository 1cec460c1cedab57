/*
 * Shows the years for one previous-question exam of a subject. onCreate reads the exam id, the
 * exam name and the subject id, and shows the exam name as the header. It attaches an empty
 * PqYearAdapter2 and asks PqYearsLoader.fetchYears for the years. The loader reports through
 * showYears, which fills the list or goes to PageNotFound on null, or through showError, which
 * goes to ConnectionFail. onClickParent skips the year level and opens SelectQuestionNumber for
 * the whole exam.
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
import com.alsavia.myinstitutor.Model.Pq_Year_Response;
import com.alsavia.myinstitutor.Model.Pq_Year_Result;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.elterio.ui.PqYearAdapter2;
import app.elterio.ui.PqYearsLoader;

import java.util.ArrayList;
import java.util.List;

public class Pq_Sub_3 extends BaseActivity implements PqYearsLoader.YearsCallback {


    public PqYearsLoader presenter;
    public PqYearAdapter2 adapter;
    public CircularProgressBar  progressBar;
    public TextView parentLabel;
    /**
     * Filled from intent extras in onCreate. onClickParent and the adapter read them later.
     */
    public String subId, examId, examName;

    @Override
    public void showYears(List<Pq_Year_Result> years, Pq_Year_Response response) {
        if(years != null) {
            // The cast requires the loader to deliver an ArrayList, or it throws
            // ClassCastException.
            adapter.pqYears = (ArrayList<Pq_Year_Result>) years;
            adapter.notifyDataSetChanged();
        }else {
            finish ();
            startActivity ( new Intent ( this, PageNotFound.class ) );
        }
        // Runs on both branches, so the spinner also stops when the screen moves to PageNotFound.
        progressBar.setVisibility ( View.GONE );

    }

    @Override
    public void showError(String errorMessage, boolean isMaintenance) {
        // Finishing first keeps this screen off the back stack, and the maintenance flag is passed
        // on.
        this.finish ();
        Intent i = new Intent ( this,ConnectionFail.class );
        i.putExtra ("isMaintenance", isMaintenance);
        this.startActivity (i);
    }

    public void onClickHome(View view) {
        finish();
    }

    public void onClickParent(View view) {
        // The explicit (String) null casts pick the String overload of putExtra; a bare null would
        // be ambiguous between overloads. With no year or district id, the question selection
        // covers the whole exam. The subject id goes under "sub_id_string", with mode 0 and
        // count_type 2.
        startActivity ( new Intent ( Pq_Sub_3.this, SelectQuestionNumber.class ).putExtra ( "pqexam_id", examId )
                .putExtra ( "pqyear_id", (String) null ).putExtra ( "pqdist_id", (String) null )
                .putExtra ( "sub_id_string", subId ).putExtra ( "mode", 0 ).putExtra ( "count_type", 2 ) );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_3);
        progressBar = findViewById ( R.id.circularProgressBar );
        progressBar.setVisibility ( View.VISIBLE );
        examId = getIntent ().getStringExtra ( "pqexam_id" );
        examName = getIntent ().getStringExtra ( "pqexam" );
        subId = getIntent ().getStringExtra ( "sub_id" );
        presenter = new PqYearsLoader();
        Pq_Year_Response pq_year_response = new Pq_Year_Response();
        Pq_Year_Result pq_year_result = new Pq_Year_Result();
        // The adapter gets the exam id, the exam name and the subject id so that each year row can
        // pass them to the next screen.
        adapter = new PqYearAdapter2(new ArrayList<Pq_Year_Result>(), Pq_Sub_3.this, examId, examName, subId );
        parentLabel = (TextView) findViewById( R.id.subParent );

            // The header shows the exam name exactly as received in the "pqexam" extra.
            parentLabel.setText(examName);

        RecyclerView recyclerView = (RecyclerView) findViewById ( R.id.recyclerView );
        recyclerView.setLayoutManager ( new LinearLayoutManager ( this, RecyclerView.VERTICAL, false ) );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        recyclerView.setAdapter ( adapter );
        // Fetching uses the exam id and the subject id, in that order.
        presenter.fetchYears ( this, examId, subId );

        SharedPreferences preferences1 = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = preferences1.getInt("payment_status", 0);
        int adsStatus = preferences1.getInt("ad_status", 0);
        // Banner ads load only when payment_status is not 1 and ad_status is 1.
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
}
