/*
 * Shows the subject list for the type passed in the intent, fetched together with the stored
 * institute and user ids. onCreate shows a spinner, attaches an empty SubjectsAdapter and starts
 * the fetch with this activity as the callback. onSuccess swaps in the result. onError, and a null
 * list in onSuccess, close this screen and open an error page instead.
 */
package com.alsavia.myinstitutor.Home.Videos;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.home.list2.SubjectsAdapter;
import app.home.list2.SubjectsFetcher;

import java.util.ArrayList;
import java.util.List;

public class VideosSub_1 extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public CircularProgressBar progressBar;
    public SubjectsAdapter subjectsAdapter;
    public SubjectsFetcher presenter;

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        // Finishes first and then opens ConnectionFail, passing along whether the failure was
        // maintenance. The spinner is left alone because the screen is closing.
        finish();
        startActivity(new Intent(VideosSub_1.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_sub_1);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The type extra defaults to 0 and goes to both the adapter and the fetch.
        int type = getIntent().getIntExtra("type",0);

        ArrayList<SubjectsResult> subjects = new ArrayList<>();

        subjectsAdapter = new SubjectsAdapter(subjects, this, type);
        presenter = new SubjectsFetcher();

        RecyclerView recyclerView = findViewById(R.id.videos_sub_1RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(subjectsAdapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPre = getSharedPreferences("user_and_institute_id", 0);
        int instituteId = sharedPre.getInt("institute_id",0);
        int userId = sharedPre.getInt("user_id",0);

        // The ids default to 0 when nothing is stored. The result arrives through onSuccess or
        // onError.
        presenter.fetchSubjects(this, 0, type, 0, instituteId, userId);
    }

    @Override
    public void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response) {
        // A null list is treated as a missing page: this screen closes and PageNotFound opens. In
        // either case the spinner is hidden.
        if(subjects != null) {
            subjectsAdapter.subjects = (ArrayList<SubjectsResult>) subjects;
            subjectsAdapter.notifyDataSetChanged();
        }else {
            finish();
            startActivity(new Intent(this, PageNotFound.class));
        }
        progressBar.setVisibility(View.GONE);
    }

    public void onClickBack(View v) {
        finish();
    }

}
