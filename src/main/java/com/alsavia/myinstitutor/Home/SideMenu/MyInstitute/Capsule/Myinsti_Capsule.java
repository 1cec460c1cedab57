/*
 * Shows a two-column grid of subjects for the institute and user whose ids are stored in the
 * "user_and_institute_id" preferences. onCreate attaches an empty SubjectAdapter to the
 * RecyclerView and then starts SubjectsFetcher with this activity as its callback. The reply comes
 * back through onSubjectsLoaded, which swaps in the list, or through showError, which shows a
 * toast. The click handlers either open the next capsule screen or close this one.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.R;

import app.capsule.subjects.SubjectAdapter;
import app.capsule.subjects.SubjectsFetcher;

import java.util.ArrayList;
import java.util.List;

public class Myinsti_Capsule extends BaseActivity implements SubjectsFetcher.SubjectsCallback {
    /**
     * Starts Myinsti_Capsule_2 without extras, so that screen falls back to sub_id 0 and a null
     * sub_name.
     */
    public void onClickMyinsti_Capsule_2(View view) {
        startActivity(new Intent(this, Myinsti_Capsule_2.class));

    }

    public void onClickMyinstitute(View view) {

        // Closes this screen and returns to whichever activity launched it.
        finish();
    }
    public SubjectAdapter capsuleAdapter;
    public SubjectsFetcher capsulePresenter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule);

        // The adapter starts with an empty list so the grid can be laid out before any data
        // arrives.
        capsuleAdapter = new SubjectAdapter(new ArrayList<>(), this,1);
        capsulePresenter = new SubjectsFetcher();


        //Capsule Grid List here
        RecyclerView capsuleRV = findViewById(R.id.capsuleRV);
        capsuleRV.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        capsuleRV.setAdapter(capsuleAdapter);

        SharedPreferences sharedPref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Missing keys default to 0, so a request is still sent when no ids were ever saved.
        int instId = sharedPref.getInt("institute_id", 0);
        int userId = sharedPref.getInt("user_id", 0);

        // Passing this activity as the callback is what routes the result to onSubjectsLoaded or
        // showError.
        capsulePresenter.fetchSubjects(this, 0, 3, 0, instId, userId);

    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse responseBody) {
        if (subjects != null) {
            // The field is replaced outright, then notifyDataSetChanged rebinds every cell; a null
            // list is treated as no server reply.
            capsuleAdapter.subjects = (ArrayList) subjects;
            capsuleAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

}
