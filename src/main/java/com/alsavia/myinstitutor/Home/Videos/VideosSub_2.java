/*
 * Shows the subjects under one parent, given by the sub_id and sub_name extras, in a compact list
 * with a header naming that parent. onCreate shows a spinner, attaches an empty
 * SubjectsCompactAdapter and starts the fetch for subId and the type extra, with this activity as
 * the callback. onSuccess fills the list. onError, and a null list in onSuccess, close this screen
 * and open an error page. onClickParent opens Videos for the same subId.
 */
package com.alsavia.myinstitutor.Home.Videos;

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
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.home.list2.SubjectsCompactAdapter;
import app.home.list2.SubjectsFetcher;

import java.util.ArrayList;
import java.util.List;

public class VideosSub_2  extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public CircularProgressBar progressBar;
    public SubjectsCompactAdapter subjectsAdapter;
    public SubjectsFetcher presenter;
    public TextView parentText;
    /**
     * When the extras are absent, subId defaults to 0 and subName to null. onClickParent reuses
     * subId.
     */
    public int subId;
    public String subName;

    @Override
    public void onError(String errorMessage, boolean isMaintenance) {
        // Finishes before opening ConnectionFail, which receives the isMaintenance flag.
        finish();
        startActivity(new Intent(VideosSub_2.this, ConnectionFail.class)
                .putExtra("isMaintenance", isMaintenance));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_sub_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        subId = getIntent().getIntExtra("sub_id",0);
        subName = getIntent().getStringExtra("sub_name");
        int type = getIntent().getIntExtra("type", 0);

        ArrayList<SubjectsResult> subjects = new ArrayList<>();

        subjectsAdapter = new SubjectsCompactAdapter(subjects, this, type);
        presenter = new SubjectsFetcher();

        parentText = findViewById(R.id.subParent);
        RecyclerView recyclerView = findViewById(R.id.videos_sub_2RV);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(subjectsAdapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPre = getSharedPreferences("user_and_institute_id", 0);
        int instituteId = sharedPre.getInt("institute_id",0);
        int userId = sharedPre.getInt("user_id",0);
        // The same fetch as the top-level list, but scoped to subId. Results come back through
        // onSuccess or onError.
        presenter.fetchSubjects(this, subId, type, 0, instituteId, userId);
        parentText.setText("All in " + subName);
    }

    @Override
    public void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response) {
        // A null list closes the screen in favour of PageNotFound. The spinner is hidden in both
        // cases.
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

    public void onClickParent(View v) {
        // Opens Videos for the same subId on top of this screen, which stays in the back stack.
        Intent intent = new Intent(this, Videos.class);
        intent.putExtra("sub_id",subId);
        startActivity(intent);
    }
}
