/*
 * Lists, in a two-column grid, the subjects below one parent subject, taken from the launching
 * intent's sub_id and sub_name, and titles the screen "All in" plus that name. The fetch follows
 * the same order as the first capsule screen: an empty adapter is attached first, then
 * SubjectsFetcher runs with the stored institute and user ids, and results land in
 * onSubjectsLoaded or showError. The subject id is kept in a field so that onClickParent can
 * forward it to Myinsti_Capsule_3.
 */
package com.alsavia.myinstitutor.Home.SideMenu.MyInstitute.Capsule;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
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

public class Myinsti_Capsule_2 extends BaseActivity implements SubjectsFetcher.SubjectsCallback {
    public SubjectAdapter capsuleAdapter;
    public SubjectsFetcher capsulePresenter;
    /**
     * Set in onCreate before any click can reach onClickParent, which forwards it.
     */
    public int subId;
    public String subName;
    public TextView subParentText;
    public void onClickMyinsti_Capsule(View view) {
        finish();
    }

    public void onClickParent(View view) {

        // Uses the same "sub_id" key that Myinsti_Capsule_3 reads back with getIntExtra.
        Intent intent = new Intent(this, Myinsti_Capsule_3.class);
        intent.putExtra("sub_id", subId);
        startActivity(intent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinsti__capsule_2);

        //Capsule

        subId = getIntent().getIntExtra("sub_id", 0);
        // getStringExtra gives null when the extra is absent, and StringBuilder.append then writes
        // the text "null", so the title reads "All in null".
        subName = getIntent().getStringExtra("sub_name");

        capsuleAdapter = new SubjectAdapter(new ArrayList<>(), this,1);
        capsulePresenter = new SubjectsFetcher();

        subParentText = findViewById(R.id.subParent);

        //Capsule Grid List here
        RecyclerView capsule_2RV = findViewById(R.id.capsule_2RV);
        capsule_2RV.setLayoutManager(new GridLayoutManager(getApplicationContext(), 2));
        capsule_2RV.setAdapter(capsuleAdapter);

        SharedPreferences sharedPref = getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        int instId = sharedPref.getInt("institute_id", 0);
        int userId = sharedPref.getInt("user_id", 0);

        // The intent's subId goes in the second argument, where the first capsule screen passes 0,
        // and 1 goes in the third, where that screen passes 3.
        capsulePresenter.fetchSubjects(this, subId, 1, 0, instId, userId);

        // The title is set right away and does not wait for the fetch to finish.
        subParentText.setText(new StringBuilder().append("All in ").append(subName).toString());

    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjects, SubjectsResponse responseBody) {
        if (subjects != null) {
            // As on the first screen, the adapter list is replaced and fully rebound, and a null
            // list shows the "Server not responding" toast.
            capsuleAdapter.subjects = (ArrayList) subjects;
            capsuleAdapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "Server not responding...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(String error) {
        // Shows the fetcher's error text unchanged.
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

}
