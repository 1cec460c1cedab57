/*
 * Shows a vertical list of subjects that either arrive in the launching intent or are fetched
 * through SubjectsHost. The "is_today" extra picks the path. When it is true, the parcelable
 * "subjects" list goes straight into the SubjectAdapter and the progress bar is hidden. Otherwise
 * the adapter starts empty, the progress bar is shown, and getData is called with the "sub_id"
 * extra and the stored institute id. Both paths pass the course id and subject type from the
 * intent to the adapter.
 */
package com.alsavia.myinstitutor.Explore;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import java.util.ArrayList;

import app.subject.SubjectAdapter;
import app.subject.SubjectsHost;
import util.ViewHelper;

public class ExploreList extends BaseActivity implements SubjectsHost.SubjectsListener {

    public CircularProgressBar progressBar;
    public String subjectType;
    public SubjectAdapter adapter;

    // when true, the passed subjects are shown without a network call
    public boolean isToday;
    public ArrayList<SubjectsResult> subjects;
    public int courseId;
    public SubjectsHost presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_list);

        isToday = getIntent().getBooleanExtra("is_today", false);
        subjects = getIntent().getParcelableArrayListExtra("subjects");
        int subId = getIntent().getIntExtra("sub_id", 0);
        courseId = getIntent().getIntExtra("courseId", 0);
        subjectType = getIntent().getStringExtra("subjectType");
        progressBar = (CircularProgressBar) findViewById(R.id.circularProgressBar);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        SharedPreferences preferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // The id defaults to 0 when none is stored and is used only on the fetch path.
        int instituteId = preferences.getInt("institute_id", 0);

        // A missing "is_today" extra reads as false, so the default is to fetch.
        if (!isToday) {
            progressBar.setVisibility(View.VISIBLE);
            adapter = new SubjectAdapter(new ArrayList<SubjectsResult>(), this,
                    courseId, subjectType);
            presenter = new SubjectsHost();
            // subId defaults to 0 when the intent has no "sub_id" extra; the 17 and 0 are passed
            // as they stand.
            presenter.getData(this, subId, 17, 0, instituteId, subjectType);

        } else {
            progressBar.setVisibility(View.GONE);
            adapter = new SubjectAdapter(subjects, this, courseId, subjectType);
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.exploreRV);
        // The layout manager is set through ViewHelper with vertical orientation before the
        // adapter is attached.
        ViewHelper.setLinearLayout(RecyclerView.VERTICAL, false, recyclerView);
        recyclerView.setAdapter(adapter);
    }

    public void onClickHome(View view) {
        finish();
    }
}
