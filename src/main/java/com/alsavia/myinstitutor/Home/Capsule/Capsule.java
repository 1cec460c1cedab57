/*
 * Shows a vertical list of top-level subjects for the type passed in the launching intent.
 * onCreate sets up the progress indicator, adapter and list, reads the institute and user ids
 * saved in the "user_and_institute_id" preferences, and asks SubjectsFetcher for subjects with
 * parent id 0, registering this activity as the callback. The fetcher reports back through
 * onSuccess, which fills the adapter or opens PageNotFound on a null list, or through onError,
 * which replaces this screen with ConnectionFail.
 */
package com.alsavia.myinstitutor.Home.Capsule;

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

import app.home.list.SubjectAdapter;
import app.home.list.SubjectsFetcher;

import java.util.ArrayList;
import java.util.List;

public class Capsule extends BaseActivity implements SubjectsFetcher.SubjectsCallback {

    public CircularProgressBar progressBar;
    public SubjectAdapter adapter;
    public SubjectsFetcher presenter;

    @Override
    public void onError(String error, boolean isMaintenance) {
        // finish() is called before ConnectionFail starts, so going back from the error screen
        // does not return to this one.
        finish();
        startActivity(new Intent(Capsule.this, ConnectionFail.class).putExtra("isMaintenance",isMaintenance));
    }

    public void onClickCapsule_2(View view) {
        startActivity(new Intent(Capsule.this, Capsule_2.class));
    }

    public void onClickHome(View view) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capsule);

        // A missing "type" extra falls back to 0, and the same value goes both to the adapter and
        // to the fetch call.
        int type = getIntent().getIntExtra("type",0);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // The adapter starts with an empty list, and onSuccess later replaces its subjects field.
        adapter = new SubjectAdapter(new ArrayList<SubjectsResult>(),this, type);
        presenter = new SubjectsFetcher();

        RecyclerView recyclerView = findViewById(R.id.capsuleRV);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // FLAG_SECURE blocks screenshots and keeps the window content off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id",MODE_PRIVATE);

        // Both ids default to 0 when the preferences have not been written.
        int institute_id = sharedPreferences.getInt("institute_id", 0);
        int user_id = sharedPreferences.getInt("user_id", 0);

        presenter.fetchSubjects(Capsule.this, 0, type, 0, institute_id , user_id);
    }

    @Override
    public void onSuccess(List<SubjectsResult> subjects, SubjectsResponse response) {
        if (subjects != null){
            // The cast expects the fetcher to deliver an ArrayList. notifyDataSetChanged is needed
            // because the field is swapped directly rather than through an adapter method.
            adapter.subjects = (ArrayList<SubjectsResult>)subjects;
            adapter.notifyDataSetChanged();
        }
        else {
            finish();
            startActivity(new Intent(Capsule.this,PageNotFound.class));
        }
        // The indicator is hidden on both branches.
        progressBar.setVisibility(View.GONE);
    }
}
