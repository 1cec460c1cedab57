/*
 * Lists previous questions for a filter of district, exam, year and subject, plus a page index,
 * all taken from the intent. onCreate builds a QuestionsAdapter2 with the stored user id and asks
 * PqQuestionsContract.fetchPreviousQuestions for the rows. The two text buttons open LearningMode
 * or PracticeMode with the same filter and type 4. The activity is the presenter's host and also
 * serves as the bookmark view. showStatus confirms a bookmark with a toast, and showMessage leaves
 * for ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.PreviousQuestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.LearningMode.LearningMode;
import com.alsavia.myinstitutor.Home.PracticeMode.PracticeMode;
import com.alsavia.myinstitutor.Model.Pq_Questions_Response;
import com.alsavia.myinstitutor.Model.Pq_Questions_Result;
import com.alsavia.myinstitutor.R;

import app.api.ui.BookmarkPresenter;
import app.elterio.ui.PqQuestionsContract;
import app.elterio.ui.QuestionsAdapter2;

import java.util.ArrayList;

public class Pq_Sub_5 extends BaseActivity implements PqQuestionsContract.QuestionsHost, BookmarkPresenter.BookmarkView {

    public String districtId, examId,yearId,subId;
    /**
     * Defaults to 0 when no "page" extra is sent. It is passed to the fetch and to LearningMode,
     * but not to PracticeMode.
     */
    public int page=0;
    public PqQuestionsContract presenter;
    public QuestionsAdapter2 adapter;
    public CircularProgressBar progressBar;
    /**
     * Assigned inside the setLayoutManager call so that the same manager stays reachable through
     * this field.
     */
    public LinearLayoutManager layoutManager;

    @Override
    public void showMessage(String errorMessage, boolean isMaintenance) {
        // Finishing before starting ConnectionFail keeps this screen off the back stack, and the
        // maintenance flag is passed on.
        this.finish();
        Intent i = new Intent ( this, ConnectionFail.class );
        i.putExtra ("isMaintenance", isMaintenance);
        this.startActivity (i);
    }

    public void onClickBack(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pq__sub_5);
        progressBar = findViewById ( R.id.circularProgressBar );
        progressBar.setVisibility ( View.VISIBLE );
        int mode = getIntent ().getIntExtra ( "mode", 0 );
        districtId = getIntent ().getStringExtra ( "pqdist_id" );
        examId = getIntent ().getStringExtra ( "pqexam_id" );
        yearId = getIntent ().getStringExtra ( "pqyear_id" );
        subId = getIntent ().getStringExtra ( "sub_id" );
        page = getIntent ().getIntExtra ( "page", 0 );
        presenter = new PqQuestionsContract();
        Pq_Questions_Response response = new Pq_Questions_Response();
        Pq_Questions_Result result = new Pq_Questions_Result();
        TextView tv_deletedQ = (TextView) findViewById ( R.id.deletedQstn );
        TextView tv_maxMark = (TextView) findViewById ( R.id.maxMark );
        TextView tv_totalTime = (TextView) findViewById ( R.id.totalTime );
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences preferences = getSharedPreferences ( "user_and_institute_id", MODE_PRIVATE );
        // Reads 0 when no user id was stored. It goes to both the adapter and the fetch.
        int uid = preferences.getInt ( "user_id", 0 );
        // The adapter starts empty and receives the user id.
        adapter = new QuestionsAdapter2 ( new ArrayList<Pq_Questions_Result> (), Pq_Sub_5.this, uid );
        RecyclerView recyclerView = (RecyclerView) findViewById ( R.id.pq_ResultQstn );
        recyclerView.setLayoutManager ( layoutManager = new  LinearLayoutManager  (this, RecyclerView.VERTICAL, false) );
        recyclerView.setAdapter ( adapter );
        // The arguments are exam, year, district, subject, page and user id, in that order.
        presenter.fetchPreviousQuestions(this,
                 examId,
                 yearId,
                 districtId,
                 subId,
                 page, uid  );

        TextView bookmark = findViewById ( R.id.learning );
        bookmark.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // The subject id is sent under "subject", although this screen received it as
                // "sub_id". The page is included so that learning mode uses the same page.
                Intent i = new Intent ( Pq_Sub_5.this, LearningMode.class ).putExtra ("pqdist_id", Pq_Sub_5.this.districtId)
                        .putExtra ( "pqexam_id", Pq_Sub_5.this.examId ).putExtra ( "pqyear_id", Pq_Sub_5.this.yearId )
                        .putExtra ( "subject", Pq_Sub_5.this.subId )
                        .putExtra ( "type", 4 )
                        .putExtra ( "page", page );
                Pq_Sub_5.this.startActivity ( i );
            }
        });
        TextView practice = findViewById ( R.id.practice );
        practice.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View view) {
                // Same filter and type 4 as the learning button, but no page extra is sent.
                Intent i = new Intent ( Pq_Sub_5.this, PracticeMode.class ).putExtra ("pqdist_id", Pq_Sub_5.this.districtId)
                        .putExtra ( "pqexam_id", Pq_Sub_5.this.examId ).putExtra ( "pqyear_id", Pq_Sub_5.this.yearId )
                        .putExtra ( "subject", Pq_Sub_5.this.subId )
                        .putExtra ( "type", 4 );
                Pq_Sub_5.this.startActivity ( i );
            }
        });
    }

    @Override
    public void showStatus(int status) {
        // The status value is not inspected, so every status reported shows the same toast.
        Toast.makeText ( Pq_Sub_5.this, "Bookmarked...!", Toast.LENGTH_SHORT ).show ();
    }
}
