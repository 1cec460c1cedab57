/*
 * Shows a vertical list of exams fetched from the server for the signed-in user and institute.
 * onCreate creates an empty adapter and a presenter, binds the adapter to the RecyclerView, then
 * enqueues a getAllKerala request. That request's ExamResultCallback gets both the presenter and
 * this activity as its ExamListCallback, so results arrive asynchronously after the screen is
 * already showing. The user and institute ids come from the same shared preferences file the other
 * side-menu screens read.
 */
package com.alsavia.myinstitutor.Home.SideMenu.AllKeralaExam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.myinstitutor.R;

import app.ApiClient;
import app.api.ApiService;
import app.sidemenu.exams.AllKeralaExamAdapter;
import app.sidemenu.exams.ExamListContracts;
import app.sidemenu.exams.ExamResultCallback;

import java.util.ArrayList;

public class AllKeralaExamList  extends AppCompatActivity implements ExamListContracts.ExamListCallback {

    public AllKeralaExamAdapter examAdapter;
    public ExamListContracts examPresenter;
    public RelativeLayout loadSpinner;

    public void onClickBack(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_kerala_exam_list);

        loadSpinner = findViewById(R.id.loadSpinner);

        // The adapter starts with an empty list so the RecyclerView can be bound before any
        // network response exists; the callback fills it later.
        examAdapter = new AllKeralaExamAdapter(new ArrayList<>(), this);
        examPresenter = new ExamListContracts();

        RecyclerView examListRV = findViewById(R.id.examListRV);
        examListRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        examListRV.setAdapter(examAdapter);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        // Mode 0 is Context.MODE_PRIVATE. Missing ids fall back to 0, so a user who never stored
        // them is sent to the server as user 0 of institute 0.
        SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", 0);

        int instituteId = sharedPreferences.getInt("institute_id", 0);
        int userId = sharedPreferences.getInt("user_id", 0);

        ApiClient.getClient().create(ApiService.class).getAllKerala("YOUR_API_KEY", userId, instituteId)
                .enqueue(new ExamResultCallback(examPresenter, this));
    }

}
