/*
 * Lists the child subjects of the subject given by sub_id and shows the header "All in" followed
 * by sub_name. An empty SubjectListAdapter is attached first. SubjectRepository is then asked for
 * children of subId through the topic, LDC or general call, and onSubjectsLoaded fills the list
 * or, on a null result, opens PageNotFound. Tapping the parent header opens SelectQuestionNumber
 * for this subject itself, forwarding every filter received. Errors go to ConnectionFail, and
 * banner ads follow the same payment and ad flags as the other list screens.
 */
package com.alsavia.myinstitutor.Home.QuestionAnswer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.myinstitutor.BaseActivity;
import com.alsavia.myinstitutor.ConnectionFail;
import com.alsavia.myinstitutor.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.myinstitutor.Model.SubjectsResponse;
import com.alsavia.myinstitutor.Model.SubjectsResult;
import com.alsavia.myinstitutor.PageNotFound;
import com.alsavia.myinstitutor.R;

import app.api.ui.question.SubjectListAdapter;
import app.api.ui.question.SubjectRepository;

import java.util.ArrayList;
import java.util.List;

public class QuestionAnswer_3 extends BaseActivity implements SubjectRepository.SubjectsCallback {

    public TextView subParentText;
    public SubjectListAdapter listAdapter;
    /**
     * Read from the intent once in onCreate. They are reused both for the child request and for
     * the extras sent by onClickParent.
     */
    public int level, subId, type, examType;
    public SubjectRepository questionLoader;
    public CircularProgressBar progressBar;
    /**
     * If sub_name is missing, StringBuilder.append writes the literal text "null" into the header.
     */
    public String subName, pscType, subjectType;
    public AdView adViewTop, adViewBottom;
    public boolean isTopic, isLDC;

    public void onClickBackto2(View view) {
        finish();
    }

    /**
     * Opens question-count selection for the current subject instead of one of its children.
     * status is fixed at 1 and count_type at 3, and the remaining extras are copied from this
     * screen's own fields.
     */
    public void onClickParent(View view) {
        Intent i = new Intent(QuestionAnswer_3.this, SelectQuestionNumber.class);
        i.putExtra("sub_id", subId);
        i.putExtra("level", level);
        i.putExtra("type", type);
        i.putExtra("status", 1);
        i.putExtra("isTopic", isTopic);
        i.putExtra("count_type", 3);
        i.putExtra("isLDC", isLDC);
        i.putExtra("pscType", pscType);
        i.putExtra("subjectType", subjectType);
        i.putExtra("examType", examType);
        startActivity(i);
    }

    /**
     * The errorMsg text is not shown; only isMaintenance is passed to the failure screen.
     */
    @Override
    public void showError(String errorMsg, boolean isMaintenance) {
        finish();
        startActivity(new Intent(QuestionAnswer_3.this, ConnectionFail.class)
            .putExtra("isMaintenance", isMaintenance));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_answer_3);

        progressBar = findViewById(R.id.circularProgressBar);
        progressBar.setVisibility(View.VISIBLE);

        // Each value defaults to 0, false or null when the caller did not supply it.
        subId = getIntent().getIntExtra("sub_id", 0);
        subName = getIntent().getStringExtra("sub_name");
        type = getIntent().getIntExtra("type", 0);
        level = getIntent().getIntExtra("level", 0);
        isTopic = getIntent().getBooleanExtra("isTopic", false);
        isLDC = getIntent().getBooleanExtra("isLDC", false);
        pscType = getIntent().getStringExtra("pscType");
        subjectType = getIntent().getStringExtra("subjectType");
        examType = getIntent().getIntExtra("examType", 0);

        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        int paymentStatus = sp.getInt("payment_status", 0);
        int adStatus = sp.getInt("ad_status", 0);

        // Example: payment_status 0 and ad_status 1 shows and loads both banners; payment_status 1
        // never does.
        if (paymentStatus != 1 && adStatus == 1) {
            adViewTop = findViewById(R.id.adViewTop);
            adViewTop.setVisibility(View.VISIBLE);
            AdRequest.Builder adRequestBuilderTop = new AdRequest.Builder();
            AdRequest adRequestTop = adRequestBuilderTop.build();
            adViewTop.loadAd(adRequestTop);
            adViewBottom = findViewById(R.id.adViewBottom);
            adViewBottom.setVisibility(View.VISIBLE);
            AdRequest.Builder adRequestBuilderBottom = new AdRequest.Builder();
            AdRequest adRequestBottom = adRequestBuilderBottom.build();
            adViewBottom.loadAd(adRequestBottom);
        }

            // The adapter and repository are created before the RecyclerView is set up and before
            // the request, since the callback replaces listAdapter.subjects.
            ArrayList<SubjectsResult> subList = new ArrayList<>();
            listAdapter = new SubjectListAdapter(subList, this, level,
                    type, isTopic, isLDC, pscType, subjectType, examType);

            questionLoader = new SubjectRepository();

        subParentText = findViewById(R.id.subParent);

        RecyclerView subjectRV = findViewById(R.id.question_ans_3RV);
        subjectRV.setLayoutManager(new LinearLayoutManager(QuestionAnswer_3.this,
                LinearLayoutManager.VERTICAL, false));
        subjectRV.setAdapter(listAdapter);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

            // Ids default to 0 when nothing has been stored under these keys.
            int instituteId = sp.getInt("institute_id", 0);
            int userId = sp.getInt("user_id", 0);
            // Each branch loads the children of subId.
            if (isTopic) {
                questionLoader.getTopicSubjects(QuestionAnswer_3.this,
                    subId, type, 0, instituteId, userId, subjectType);
            } else if (isLDC) {
                questionLoader.getLdcSubjects(QuestionAnswer_3.this,
                    subId, pscType, examType);
            } else {
                questionLoader.getSubjects(QuestionAnswer_3.this,
                    subId, type, 0, instituteId, userId);
            }
        // Example: sub_name "Physics" produces the header "All in Physics".
        subParentText.setText(new StringBuilder("All in ").append(subName).toString());
    }

    @Override
    public void onSubjectsLoaded(List<SubjectsResult> subjectsList,
                                 SubjectsResponse subjectsResponse) {
        // Replaces the list wholesale; a null result closes this screen and opens PageNotFound.
        if (subjectsList != null) {
            listAdapter.subjects = (ArrayList<SubjectsResult>) subjectsList;
            listAdapter.notifyDataSetChanged();
        } else {
            finish();
            startActivity(new Intent(QuestionAnswer_3.this, PageNotFound.class));
        }
        // Hidden on both the success and the not-found path.
        progressBar.setVisibility(View.GONE);
    }
}
