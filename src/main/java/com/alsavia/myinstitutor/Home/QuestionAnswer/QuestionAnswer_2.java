/*
 * Shows a vertical list of subjects in a SubjectAdapter. When is_today is set, the list comes
 * straight from the "subjects" intent extra. Otherwise an empty adapter is attached and
 * SubjectRepository is asked for top-level subjects through one of three calls, chosen by isTopic
 * and then isLDC. The repository answers through the SubjectsCallback methods: onSubjectsLoaded
 * swaps in the list and hides the progress bar, while showError replaces this screen with
 * ConnectionFail. Banner ads load only for users whose stored payment_status is not 1 and whose
 * ad_status is 1.
 */
package com.alsavia.myinstitutor.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.api.ui.question.SubjectAdapter;
import app.api.ui.question.SubjectRepository;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_2 extends BaseActivity implements SubjectRepository.SubjectsCallback {

    /**
     * Created in onCreate before any request is made, because onSubjectsLoaded writes straight
     * into its subjects list.
     */
    public SubjectAdapter listAdapter;
    public int level, examType;
    public ArrayList<SubjectsResult> subjects;
    public SubjectRepository questionLoader;
    public CircularProgressBar progressBar;
    /**
     * isToday skips the repository entirely. isTopic and isLDC choose which repository call
     * supplies the list.
     */
    public boolean isTopic, isLDC, isToday;
    public String pscType, subjectType;

    public void onClickBack(View view) {
        finish();
    }

    /**
     * Finishes this screen before opening ConnectionFail, so going back from the error screen does
     * not return here.
     */
    @Override
    public void showError(String errorMsg, boolean isMaintenance) {
        finish();
        startActivity(new Intent(QuestionAnswer_2.this, ConnectionFail.class)
            .putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_2);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // These intent values are forwarded unchanged to the adapter, which receives every filter
        // the screen was opened with.
        level = getIntent().getIntExtra("level", 0);
        int type = getIntent().getIntExtra("type", 0);
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        // Can be null when the extra is absent; it is only read in the is_today branch.
        subjects = getIntent().getParcelableArrayListExtra("subjects");
        isToday = getIntent().getBooleanExtra("is_today", false);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType", 0);

        // This one preferences file supplies the ad flags and the institute and user ids sent with
        // requests.
        SharedPreferences sp = getSharedPreferences(
                "user_and_institute_id", MODE_PRIVATE);

        int paymentStatus = sp.getInt("payment_status", 0);
        int adStatus = sp.getInt("ad_status", 0);

        // Example: payment_status 1 never shows ads; payment_status 0 with ad_status 1 loads both
        // top and bottom banners. Any other combination leaves the ad views as the layout defines
        // them.
        if (paymentStatus != 1 && adStatus == 1) {
            AdView adViewTop = findViewById(R.id.adViewTop);
            adViewTop.setVisibility(View.VISIBLE);
            AdRequest.Builder adRequestBuilderTop = new AdRequest.Builder();
            AdRequest adRequestTop = adRequestBuilderTop.build();
            adViewTop.loadAd(adRequestTop);
            AdView adViewBottom = findViewById(R.id.adViewBottom);
            adViewBottom.setVisibility(View.VISIBLE);
            AdRequest.Builder adRequestBuilderBottom = new AdRequest.Builder();
            AdRequest adRequestBottom = adRequestBuilderBottom.build();
            adViewBottom.loadAd(adRequestBottom);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        if (!isToday) {
            // Starts with an empty list so the adapter can be attached to the RecyclerView now and
            // filled when the callback arrives.
            ArrayList<SubjectsResult> subList = new ArrayList<>();
            listAdapter = new SubjectAdapter(subList, this, level, type,
                    isTopic, isLDC, pscType, subjectType, examType);

            questionLoader = new SubjectRepository();
            int instituteId = sp.getInt("institute_id", 0);
            int userId = sp.getInt("user_id", 0);
            // isTopic is checked first, so it wins when both flags are set. Parent id 0 is passed
            // here, whereas QuestionAnswer_3 passes the chosen subject's id.
            if (isTopic) {
                questionLoader.getTopicSubjects(this, 0, type,
                    0, instituteId, userId, subjectType);
            } else if (isLDC) {
                questionLoader.getLdcSubjects(this, 0, pscType, examType);
            } else {
                questionLoader.getSubjects(this, 0, type,
                    0, instituteId, userId);
            }
        } else {
            // No request is made in this branch, so the spinner is hidden at once.
            progressBar.setVisibility(View.GONE);
            listAdapter = new SubjectAdapter(subjects, this, level, type,
                    isTopic, isLDC, pscType, subjectType, examType);
        }

        RecyclerView subRV = findViewById(R.id.question_ans_2RV);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        subRV.setLayoutManager(new LinearLayoutManager(
                QuestionAnswer_2.this,
                LinearLayoutManager.VERTICAL, false));

        subRV.setAdapter(listAdapter);
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjectsList,
                                 SubjectsResponse subjectsResponse) {
        // Replaces the adapter's list rather than appending to it. A null list sends the user to
        // PageNotFound, while an empty non-null list simply shows nothing.
        if (subjectsList != null) {
            listAdapter.subjects = (ArrayList<SubjectsResult>) subjectsList;
            listAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(QuestionAnswer_2.this, PageNotFound.class));
        }
        // Runs on both branches, so the spinner never stays visible after a response.
        progressBar.setVisibility(View.GONE);
    }
}
