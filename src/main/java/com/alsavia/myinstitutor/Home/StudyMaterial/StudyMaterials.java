/*
 * Shows study materials in a vertical list and picks one of two sources by the is_today extra.
 * When is_today is true, the materials arrive ready in the intent and are shown at once. Otherwise
 * an empty StudyMaterialAdapter is set up and a request for the current day's materials is sent
 * for the stored user and institute. That request is enqueued with a StudyMaterialCallback, which
 * is given the contract and this screen.
 */
package com.alsavia.myinstitutor.Home.StudyMaterial;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import app.ApiClient;
import app.api.ApiService;
import app.home.studymaterial.StudyMaterialAdapter;
import app.home.studymaterial.StudyMaterialCallback;
import app.home.studymaterial.StudyMaterialContract;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.Model.StudyMaterialModel;
import com.alsavia.myinstitutor.R;

import util.ViewHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class StudyMaterials extends BaseActivity implements StudyMaterialContract.StudyMaterialScreen {

    public CircularProgressBar progressBar;

    public StudyMaterialAdapter studyMaterialAdapter;
    public StudyMaterialContract contract;
    public ArrayList<StudyMaterialModel> materials;
    public boolean isToday;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_study_materials);
        getIntent().getIntExtra("sub_id", 0);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        progressBar = findViewById(R.id.circularProgressBar);
        // The spinner stays visible while a request is pending; the is_today branch hides it at
        // once because nothing is fetched there.
        progressBar.setVisibility(View.VISIBLE);

        materials = getIntent().getParcelableArrayListExtra("materials");
        isToday = getIntent().getBooleanExtra("is_today", false);
        if (!isToday) {
            studyMaterialAdapter = new StudyMaterialAdapter(new ArrayList<>(), StudyMaterials.this);
            // Both ids fall back to 0 when the preferences file lacks them.
            SharedPreferences SP = getSharedPreferences("user_and_institute_id", 0);
            int institute_id = SP.getInt("institute_id", 0);
            int user_id = SP.getInt("user_id", 0);

            // The request date is today on the device clock, formatted as year-month-day with a
            // four-digit year and a two-digit month and day, in the default locale.
            DateFormat date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            String datetime = date.format(new Date());

            contract = new StudyMaterialContract();
            ApiClient.getClient().create(ApiService.class)
                    .getStudymaterial("YOUR_API_KEY", institute_id, datetime, user_id)
                    .enqueue(new StudyMaterialCallback(contract, StudyMaterials.this));
        } else {
            progressBar.setVisibility(View.GONE);
            // Here the list comes straight from the materials extra and no request is made.
            studyMaterialAdapter = new StudyMaterialAdapter(materials, StudyMaterials.this);
        }

        RecyclerView subjectRV = findViewById(R.id.subjectsRV);
        ViewHelper.setLinearLayoutManager(RecyclerView.VERTICAL, false, subjectRV);
        subjectRV.setAdapter(studyMaterialAdapter);
    }

    public void onClickSubjects_2(View view){
        finish();
    }
}
